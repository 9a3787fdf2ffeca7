// Stand-in for Cloud Firestore's document reference (not served), under the obfuscated name the
// app reads: a is its key, a.c the key's path, and a.c.f() the path's last segment, the id.
package com.google.firebase.firestore;

public class a_2 {
    public final Key a;

    public a_2(String collection, String id) {
        a = new Key(new Path(collection + "/" + id));
    }

    public static class Key {
        public final Path c;

        Key(Path path) {
            c = path;
        }
    }

    public static class Path {
        public final String[] segments;

        Path(String path) {
            segments = path.split("/");
        }

        public String f() {
            return segments[segments.length - 1];
        }
    }
}
