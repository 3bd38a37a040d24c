// Stand-in for the kankan android-wheel text adapter, which no registry serves here: gives WheelView its item texts.
package kankan.wheel.widget.adapters;

import android.content.Context;

public abstract class AbstractWheelTextAdapter {
    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public CharSequence getItemLabel(int index) {
        return getItemText(index);
    }
}
