/*
 * Single-method contract, so a lambda can supply the naming rule.
 */
package util.file;

/**
 * Turns a URL or path into the name of the file that caches it.
 */
public interface FileNameProvider {
    String buildFileName(String path);
}
