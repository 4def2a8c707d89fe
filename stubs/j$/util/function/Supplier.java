// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.Supplier
// (the desugaring library jars hold java.* names only); j$.util.Optional.orElseGet and
// orElseThrow take it.
package j$.util.function;

@FunctionalInterface
public interface Supplier<T> {
    T get();
}
