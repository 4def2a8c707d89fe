// Stand-in for outside code no registry serves: the desugared JDK type
// j$.util.function.ToIntFunction (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface ToIntFunction<T> {
    int applyAsInt(T value);
}
