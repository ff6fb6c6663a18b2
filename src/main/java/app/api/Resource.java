/*
 * Holds a status code together with optional data and an optional message in final fields, and the
 * static factories pick the matching code. equals and hashCode compare all three fields through
 * Guava's Objects, so two instances with null data are equal when their status and message match.
 */
package app.api;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;

/**
 * <pre>
 *     desc   : 回调包装类
 * </pre>
 */


public class Resource<T> {

  public final int status;

  @Nullable

  public final T data;

  @Nullable

  public final String message;

  public Resource(int status, @Nullable T data, @Nullable String message) {
    this.status = status;
    this.data = data;
    this.message = message;
  }

  @Override

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Comparing exact classes means an instance of a subclass is never equal to a plain Resource.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Resource<?> resource = (Resource<?>) o;

    return status == resource.status && Objects.equal(message, resource.message) && Objects.equal(data, resource.data);
  }

  /**
   * Always carries null data. Use errorWithData to keep stale data alongside the error.
   */
  public static <T> Resource<T> error(String message) {
    return errorWithData(message, null);
  }

  // status codes: 0 loading, 1 success, 2 error
  public static <T> Resource<T> errorWithData(String message, @Nullable T data) {
    return new Resource<T>(2, data, message);
  }

  public static <T> Resource<T> success(@Nullable T data) {
    return new Resource<T>(1, data, null);
  }

  public static <T> Resource<T> loading(@Nullable T data) {
    return new Resource<T>(0, data, null);
  }

  @Override

  public int hashCode() {
    return Objects.hashCode(status, message, data);
  }

  @Override

  public String toString() {
    return "Resource{"
        + "status=" + status
        + ", message='" + message + '\''
        + ", data=" + data
        + '}';
  }
}
