// Stand-in for outside code no registry serves: the desugared JDK type
// j$.util.function.ToDoubleFunction (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface ToDoubleFunction<T> {
    double applyAsDouble(T value);
}
