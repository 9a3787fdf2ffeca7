/*
 * Applies to specs requiring NetworkType.NOT_ROAMING and tests the shared network-state tracker.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs a network that is not roaming (roaming known from API 24). */
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Below API 24 roaming is not checked and any connection passes; from 24 a connected but
        // roaming network fails.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? !value.isConnected() : !value.isConnected() || !value.isNotRoaming();
    }
}
