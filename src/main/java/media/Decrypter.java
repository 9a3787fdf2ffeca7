package media;

/** Decrypts a media body; null where media is plain. crypto.CbcDecrypter is the one kind. */
public interface Decrypter {
}
