// Stand-in for outside code no registry serves: the desugared JDK type
// j$.util.function.ToLongFunction (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface ToLongFunction<T> {
    long applyAsLong(T value);
}
