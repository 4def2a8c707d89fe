// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.BiFunction
// (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
