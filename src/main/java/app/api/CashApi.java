package app.api;

/**
 * <pre>
 *     desc   : 上传Api
 * </pre>
 * No call of it is used yet.
 */
public interface CashApi {
}
