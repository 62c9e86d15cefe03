/*
 * Abstract base for the update-logs binding that forwards the binding component, root and field
 * count to ViewDataBinding; its eight view parameters fix the order in which UpdateLogsBinding
 * passes them, and none is kept in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateLogsBindingBase extends ViewDataBinding {

    public UpdateLogsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RadioButton allTime,
            RadioButton days7,
            RadioButton hrs24,
            RadioButton hrs8,
            TextView logsOkButton,
            RadioButton neverShow,
            TextView updateLogs,
            ProgressBar updateLogsPB
            ) {
        super(_bindingComponent, _root, _localFieldCount );

    }

}
