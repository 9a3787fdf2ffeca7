package app.functional;

public interface SingleParamFunction<P, R> {
    R invoke(P p);
}
