/*
 * Binds one PointHistory row: the changed-at date as text via DateKt.getDateStr, the description,
 * and the point value formatted through the membership_info_point_format string resource.
 * setHistory and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and, when bit 0x1 or 0x2 was set, recomputes and writes all
 * three text views. The line and view views are found by id only and are never written.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.PointHistory;
import jp.tallevel.datamodel.extensions.DateKt;

public class PointHistoryCellBindingImpl extends PointHistoryCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // line and view have ids but no expressions, so they map to slots 4 and 5, after tagged
        // slots 0–3.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These are tagged views held privately: slot 2 shows the description and slot 3 the formatted
     * points.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public PointHistoryCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 root, 1 changedAt, 2 description, 3 points, 4 view, 5 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PointHistoryCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[4]
            );
        this.changedAt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes all three views before any setHistory call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2; bit 0x1 is raised by setHistory.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.history is the only variable, and other ids return false with nothing changed.
        if (BR.history == variableId) {
            setHistory((PointHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable PointHistory History) {
        // The history is stored before the locked flag update, so the pass that sees bit 0x1 reads
        // this value.
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the view writes schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mboundView3AndroidResourcesGetStringAndroidStringMembershipInfoPointFormatHistoryPoint = null;
        Date historyChangedAt = null;
        CharSequence dayHistoryChangedAtGetDateStr = null;
        long historyPoint = 0L;
        PointHistory history = mHistory;
        String historyDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null history the point stays 0 and the date and description stay null, so
                // the points view shows the format applied to 0 rather than blank text.
                if (history != null) {
                    // read history.getPoint()
                    historyPoint = history.getPoint();
                    // read history.getChangedAt()
                    historyChangedAt = history.getChangedAt();
                    // read history.getDescription()
                    historyDescription = history.getDescription();
                }


                // read mboundView3.getResources().getString(R.string.membership_info_point_format, history.getPoint())
                mboundView3AndroidResourcesGetStringAndroidStringMembershipInfoPointFormatHistoryPoint = mboundView3.getResources().getString(R.string.membership_info_point_format, historyPoint);


                // read DateKt.getDateStr(history.getChangedAt())
                dayHistoryChangedAtGetDateStr = DateKt.getDateStr(historyChangedAt);
        }

        // Every change rewrites all three views together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.changedAt, dayHistoryChangedAtGetDateStr);
            TextViewBindingAdapter.setText(this.mboundView2, historyDescription);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidResourcesGetStringAndroidStringMembershipInfoPointFormatHistoryPoint);
        }
    }

    /**
     * No observable fields are tracked, so edits inside a PointHistory are not shown until
     * setHistory runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first pass clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
