// Stand-in for the Yandex AppMetrica billing monitor interface (not served).
package com.yandex.metrica.impl.ob;

public interface k_2 {
    void a() throws Throwable;

    void a(j_2 listener);
}
