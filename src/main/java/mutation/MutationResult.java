/*
 * Immutable pair holding the version the server wrote and the list of values its transforms
 * produced.
 */
package mutation;

import java.util.List;

import model.DocumentVersion;

/** The server's answer to one mutation: the version it wrote and the values its transforms produced. */
public final class MutationResult {

    public final DocumentVersion version;
    public final List<Object> transformResults;

    public MutationResult(DocumentVersion version, List<Object> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
