package app.functional;

public interface l_2<P, R> {
    R invoke(P p);
}
