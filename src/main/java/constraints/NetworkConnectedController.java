/*
 * Applies to specs requiring NetworkType.CONNECTED and tests the shared network-state tracker.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs a working network (validated from API 26). */
public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // From API 26 the network must also be validated: a connected but unvalidated network
        // passes on API 25 and fails on API 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? !(value.isConnected() && value.isValidated()) : !value.isConnected();
    }
}
