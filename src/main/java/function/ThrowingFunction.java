package function;

/**
 *    @description: 可以抛异常的Function
 **/
public interface ThrowingFunction<T, R> {
    /**
     * Same shape as Function, but apply may throw a checked exception.
     */
    R apply(T t) throws Exception;
}
