/*
 * Extends RxJava's Function, so instances can be passed directly wherever Rx operators take one.
 */
package function;

import io.reactivex.functions.Function;

/**
 *    @description: 可以抛异常的Function
 **/
public interface ThrowingFunction<T, R> extends Function<T, R> {
    @Override
    R apply(T t) throws Exception;
}
