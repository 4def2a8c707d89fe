// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.Function
// (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface Function<T, R> {
    R apply(T t);
}
