package model;

/** Marks a document as a query read it. */
public interface DocumentSnapshot {
}
