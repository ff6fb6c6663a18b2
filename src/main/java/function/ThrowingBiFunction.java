/*
 * A two-argument function; callers of apply must handle any Exception it declares.
 */
package function;

/**
 *    @description: 可以抛异常的BiFunction
 **/
public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
