// Stand-in for the ad kit's player base (not served): a listener invocation type.
package com.belrorix.adkit.internal;

public class d4_2 {
    public interface b_2 {
        void a(wj.b_2 listener);
    }
}
