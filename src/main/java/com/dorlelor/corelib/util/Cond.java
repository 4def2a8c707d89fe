/*
 * Matches one value against a chain of type or equality checks, and runs only the handler of the
 * first check that succeeds. match wraps the value in a BaseCond. A failed check returns an Impl
 * that keeps the value for the next check. A successful check returns an Empty variant that
 * ignores every later check and orElse. The Void chain runs consumers, while the Return chain
 * carries the first handler's result through to orElse, which calls its fallback only when nothing
 * matched.
 */
package com.dorlelor.corelib.util;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import java.util.Objects;

/**
 * 模式匹配
 */
public class Cond {

  public static <T> BaseCond<T> match(T value) {
    return new BaseCond<>(value);
  }

  /**
   * 基础匹配
   */
  public static class BaseCond<T> {

    public final T object;

    public BaseCond(T object) {
      this.object = object;
    }

    /**
     * isInstance means a null value matches no type, and a subclass instance matches any of its
     * supertypes.
     */
    public <K> VoidCond<T> typeOf(Class<K> type, Consumer<? super K> ifType) {
      if (type.isInstance(object)) {
        ifType.accept((K) object);
        return new EmptyVoidCond<>();
      } else {
        return new VoidCondImpl<>(object);
      }
    }

    /**
     * Example: match(3).valueOf(1, f).valueOf(3, i -> "three").orElse(x -> "other"). The 1 misses
     * and yields ReturnCondImpl(3), the 3 equals and yields EmptyReturnCond("three"), so orElse
     * returns "three" without calling its fallback.
     */
    public <K, R> ReturnCond<T, R> valueOf(K value, Function<? super K, R> ifEquals) {
      if (Objects.equals(value, this.object)) {
        R ret = ifEquals.apply((K) object);
        return new EmptyReturnCond<>(ret);
      } else {
        return new ReturnCondImpl<>(object);
      }
    }

    public <K> VoidCond<T> valueOf(K value, Consumer<? super K> ifEquals) {
      if (Objects.equals(value, this.object)) {
        ifEquals.accept((K) object);
        return new EmptyVoidCond<>();
      } else {
        return new VoidCondImpl<>(object);
      }
    }
  }

  /**
   * 基础匹配类型
   */
  public static class  VoidCondImpl<T> implements VoidCond<T> {

    public final T object;

    public VoidCondImpl(T object) {
      this.object = object;
    }

    @Override
    public <K> VoidCond<T> typeOf(Class<K> type, Consumer<? super K> ifType) {
      if (type.isInstance(this.object)) {
        ifType.accept((K) object);
        return new EmptyVoidCond<>();
      } else {
        // Returning the same instance carries the unmatched value on to the next check.
        return this;
      }
    }


    @Override
    public <K> VoidCond<T> valueOf(K value, Consumer<? super K> ifEquals) {
      if (Objects.equals(value, this.object)) {
        ifEquals.accept((K) object);
        return new EmptyVoidCond<>();
      } else {
        return this;
      }
    }
    /**
     * This is reached only when no earlier check matched, so the fallback receives the original
     * value.
     */
    @Override
    public void orElse(Consumer<? super T> el) {
      el.accept(this.object);
    }
  }

  public static class EmptyVoidCond<T> implements VoidCond<T> {

    private EmptyVoidCond() {}

    @Override
    public <K> VoidCond<T> typeOf(Class<K> type, Consumer<? super K> ifType) {
      return this;
    }

    @Override
    public <K> VoidCond<T> valueOf(K value, Consumer<? super K> ifEquals) {
      return this;
    }

    /**
     * A branch has already run, so the fallback is skipped.
     */
    @Override
    public void orElse(Consumer<? super T> el) {
    }
  }

  /**
   * 函数式匹配，返回一个结果
   */
  public static class ReturnCondImpl<T, R> implements ReturnCond<T, R> {

    public final T object;

    public ReturnCondImpl(T object) {
      this.object = object;
    }

    @Override
    public <K> ReturnCond<T, R> valueOf(K value, Function<? super K, R> ifEquals) {
      return Objects.equals(value, this.object)
        ? new EmptyReturnCond<>(ifEquals.apply((K) object))
        : this;
    }

    @Override
    public R orElse(Function<? super T, R> el) {
      return el.apply(this.object);
    }
  }

  public static class EmptyReturnCond<T, R> implements ReturnCond<T, R> {
    /**
     * Holds the matched handler's result, not the value that was matched.
     */
    public final R object;

    public EmptyReturnCond(R object) {
      this.object = object;
    }

    @Override
    public R orElse(Function<? super T, R> el) {
      return this.object;
    }

    @Override
    public <K> ReturnCond<T, R> valueOf(K value, Function<? super K, R> ifEquals) {
      return this;
    }
  }

  public interface VoidCond<T> {

    void orElse(Consumer<? super T> el);

    <K> VoidCond<T> typeOf(Class<K> type, Consumer<? super K> ifType);

    <K> VoidCond<T> valueOf(K value, Consumer<? super K> ifEquals);
  }

  public interface ReturnCond<T, R> {

    R orElse(Function<? super T, R> el);

    <K> ReturnCond<T, R> valueOf(K value, Function<? super K, R> ifEquals);
  }
}
