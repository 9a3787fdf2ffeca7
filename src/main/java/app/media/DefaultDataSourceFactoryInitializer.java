package app.media;

import android.content.Context;

import com.belrorix.adkit.internal.ir;
import com.belrorix.adkit.internal.o9;

import functions.Producer;
import runtime.LambdaBase;

public final class DefaultDataSourceFactoryInitializer extends LambdaBase implements Producer {
  public final Context context;

  @Override
  public Object invoke() {    
	Context context;
    // Reads PlaybackCore.cacheName at call time, so the value it holds at first use is what gets
    // passed.
    return new o9(context = this.context, ir.a(context, PlaybackCore.cacheName));
  }

  public DefaultDataSourceFactoryInitializer(Context context) {
    super(0);
    this.context = context;
  }
}
