/*
 * Single-method contract from one Glide Resource to another, with Glide's Options as input.
 */
package transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/** Turns a loaded resource into another one. */
public interface ImageTransform {
    Resource transform(Resource resource, Options options);
}
