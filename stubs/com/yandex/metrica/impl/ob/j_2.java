// Stand-in for a Yandex AppMetrica billing-monitor type (not served); only passed along, no member is used.
package com.yandex.metrica.impl.ob;

public class j_2 {
}
