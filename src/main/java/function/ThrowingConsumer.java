/*
 * A single-argument action; callers of accept must handle or rethrow any Exception it declares.
 */
package function;

/**
 *    @description: 可以抛异常的Consumer
 **/
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
