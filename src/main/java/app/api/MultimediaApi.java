package app.api;

/**
 * <pre>
 *     desc   : 多媒体Api
 * </pre>
 * No call of it is used yet.
 */
public interface MultimediaApi {
}
