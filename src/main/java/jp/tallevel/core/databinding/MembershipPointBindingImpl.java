/*
 * Shows an account's point data: the balance unit, a progress gauge, a history link, and
 * next-rank, extra and expiration messages, with each view's visibility decided by whether its
 * value is present. setAccount stores the account and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. Either way a rebind runs executeBindings, which snapshots and clears the flags, derives
 * every text and visibility from the account, and then applies them all in one block. A null
 * account or a null point hides the whole root row, while a separate MembershipKt check shows or
 * hides the inner constraint layout.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.datamodel.Account;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class MembershipPointBindingImpl extends MembershipPointBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID mapping, all nine views come from binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MembershipPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MembershipPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout's binding tags: rootLayout is slot 0, the point number 2,
        // the unit 3, the history 4, the progress bar 5, and the messages 6 to 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each of the nine tagged views has its binding tag cleared once it is mapped.
        this.expirationMessage.setTag(null);
        this.extraMessage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextRankMessage.setTag(null);
        this.pointHistory.setTag(null);
        this.pointNumber.setTag(null);
        this.pointUnit.setTag(null);
        this.progress.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with the account bit it forms the 0x3 mask
                // that executeBindings tests.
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
        // Any id other than BR.account is refused with false and nothing is stored.
        if (BR.account == variableId) {
            setAccount((Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable Account account) {
        this.mAccount = account;
        synchronized(this) {
            // Setting the same bit twice before the pass runs still yields one rebind, with the
            // last account.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the account property changed; the views
        // themselves update in the rebind requested next.
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a setter that runs mid-pass mark a new change and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Account account = mAccount;
        // The visibility locals start at 0, which equals View.VISIBLE, but each is assigned inside
        // the 0x3 branch, and outside that branch none is applied.
        boolean shouldShowPointAndHistoryPart = false;
        jp.tallevel.datamodel.Account.Point accountPoint = null;
        jp.tallevel.datamodel.Account.Point.Gauge accountPointGauge = null;
        jp.tallevel.datamodel.Account.Point.History accountPointHistory = null;
        jp.tallevel.datamodel.Account.Point.Balance accountPointBalance = null;
        java.lang.String accountPointExpirationMessage = null;
        java.lang.String accountPointExtraMessage = null;
        java.lang.String accountPointNextRankMessage = null;
        java.lang.String accountPointHistoryLabel = null;
        java.lang.String accountPointBalanceUnit = null;
        int mboundView1Visibility = 0;
        int rootLayoutVisibility = 0;
        int nextRankMessageVisibility = 0;
        int extraMessageVisibility = 0;
        int progressVisibility = 0;
        int pointHistoryVisibility = 0;
        int expirationMessageVisibility = 0;
        int balanceVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read MembershipKt.getShouldShowPointAndHistoryPart(account)
                shouldShowPointAndHistoryPart = MembershipKt.getShouldShowPointAndHistoryPart(account);
            if((dirtyFlags & 0x3L) != 0) {
                if(shouldShowPointAndHistoryPart) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // A null account leaves accountPoint null, which in turn leaves every derived
                // value null.
                if (account != null) {
                    // read account.point
                    accountPoint = account.getPoint();
                }

                // GONE removes the inner layout from the row's measuring, whereas INVISIBLE would
                // have kept its space.
                mboundView1Visibility = shouldShowPointAndHistoryPart ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPoint != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Only a present point is read; with no point, all six values stay null and each
                // matching view is hidden below.
                if (accountPoint != null) {
                    accountPointNextRankMessage = accountPoint.getNextRankMessage();
                    accountPointExtraMessage = accountPoint.getExtraMessage();
                    accountPointGauge = accountPoint.getGauge();
                    accountPointHistory = accountPoint.getHistory();
                    accountPointExpirationMessage = accountPoint.getExpirationMessage();
                    accountPointBalance = accountPoint.getBalance();
                }

                // The root row depends on the point, not on shouldShowPointAndHistoryPart; for
                // example, a point combined with a false show check keeps the row visible but
                // hides the inner layout.
                rootLayoutVisibility = accountPoint != null ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointNextRankMessage != null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointExtraMessage != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointGauge != null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointHistory != null) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointExpirationMessage != null) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accountPointBalance != null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Label and unit are read only when their holder exists; a history with a null
                // label still shows the link, with empty text.
                if (accountPointHistory != null) {
                    accountPointHistoryLabel = accountPointHistory.getLabel();
                }
                if (accountPointBalance != null) {
                    accountPointBalanceUnit = accountPointBalance.getUnit();
                }

                // Example: a point with a gauge and a balance but no messages and no history shows
                // the progress bar, number and unit, hides the three messages, and keeps the
                // history slot as blank space.
                nextRankMessageVisibility = accountPointNextRankMessage != null ? View.VISIBLE : View.GONE;
                extraMessageVisibility = accountPointExtraMessage != null ? View.VISIBLE : View.GONE;
                progressVisibility = accountPointGauge != null ? View.VISIBLE : View.GONE;
                // the history link keeps its space when there is no history
                pointHistoryVisibility = accountPointHistory != null ? View.VISIBLE : View.INVISIBLE;
                expirationMessageVisibility = accountPointExpirationMessage != null ? View.VISIBLE : View.GONE;
                balanceVisibility = accountPointBalance != null ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.expirationMessage.setVisibility(expirationMessageVisibility);
                this.extraMessage.setVisibility(extraMessageVisibility);
                this.mboundView1.setVisibility(mboundView1Visibility);
                this.nextRankMessage.setVisibility(nextRankMessageVisibility);
                this.pointHistory.setVisibility(pointHistoryVisibility);
                // One balance check drives both the number and the unit, so they appear and
                // disappear together.
                this.pointNumber.setVisibility(balanceVisibility);
                this.pointUnit.setVisibility(balanceVisibility);
                this.progress.setVisibility(progressVisibility);
                this.rootLayout.setVisibility(rootLayoutVisibility);

            // Texts are set after the visibilities; hidden views receive null, which empties them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationMessage, accountPointExpirationMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraMessage, accountPointExtraMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextRankMessage, accountPointNextRankMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointHistory, accountPointHistoryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointUnit, accountPointBalanceUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
        flag mapping end*/
}
