/*
 * Binds a coupon ticket layout to a CouponViewModel, whose eight observable fields drive texts,
 * visibilities and click handling on the superclass's views. A change in any observable reaches
 * onFieldChange, which sets that field's bit in dirtyFlags. setTicketModel sets bit 0x100, and
 * invalidateAll sets bit 0x200. executeBindings snapshots and clears the flags, then re-reads only
 * the observables whose own bit or one of the two shared bits is set. It re-registers on each one
 * it reads and pushes the values to the views, and every read or write of the flags is
 * synchronized on the binding itself.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.core.util.barcode.TicketView;
import com.tt.reciproci.core.util.custom_progress.AVLoadingIndicatorView;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.util.scratchview.ScratchCardLayout;

import app.coupon2.CouponViewModel;
import com.tt.reciproci.BR;

public class ScratchTicketBinding extends CouponDescBottomSheetBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Gives three view ids the binding slots 9 to 11, so mapBindings finds those views by id.
	 * Slots 0 to 8 are found by the tags that the constructor clears afterwards.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ticketLabel, 9);
		sViewsWithIds.put(R.id.scratchCard, 10);
		sViewsWithIds.put(R.id.ticketView, 11);
	}

	/**
	 * One listener cached for the life of the binding. It is created the first time a non-null
	 * model is bound and is re-pointed at each later model.
	 */
	private ClickListener clickListener;
	/**
	 * Bits 0x1 to 0x80 mark local fields 0 to 7, 0x100 marks a new ticketModel and 0x200 marks a
	 * full invalidation. The field starts with all bits set until the constructor's invalidateAll
	 * replaces it with 0x200.
	 */
	private long dirtyFlags = -1L;

	public ScratchTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The value 12 is the number of binding slots, indices 0 to 11, which must cover every
		// index used by sViewsWithIds and the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ScratchTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 8 is the local field count, matching ids 0 to 7 in onFieldChange. Each array index
		// picks the view for one superclass field, and a slot holding a different view type fails
		// its cast.
		super(bindingComponent, root, 8, (ImageView) bindings[7], (RPTextView) bindings[8], (AVLoadingIndicatorView) bindings[6], (ScratchCardLayout) bindings[10], (RelativeLayout) bindings[0], (RPTextView) bindings[2], (RPTextView) bindings[3], (RPTextView) bindings[9], (RPTextView) bindings[1], (RPTextView) bindings[5], (RPTextView) bindings[4], (TicketView) bindings[11]);
		// Clears the tags that mapBindings used to find these nine views, so the tags are free for
		// other use.
		barcodeImage.setTag(null);
		barcodeText.setTag(null);
		progressView.setTag(null);
		rootLayout.setTag(null);
		validityText.setTag(null);
		descriptionText.setTag(null);
		titleText.setTag(null);
		errorText.setTag(null);
		actionText.setTag(null);
		// setRootTag links the root view to this binding, and invalidateAll then schedules the
		// first full bind.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Local field 3, the barcode text, sets bit 0x8. All eight handlers react only to BR._all,
	 * which ObservableField and ObservableInt report on set. Any other id returns false and causes
	 * no rebind.
	 */
	private boolean c0(ObservableField<String> observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 1, the description text, sets bit 0x2.
	 */
	private boolean d0(ObservableField<String> observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 0, the title text, sets bit 0x1.
	 */
	private boolean e0(ObservableField<String> observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 2, the progress visibility, sets bit 0x4.
	 */
	private boolean f0(ObservableInt observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 5, the barcode image visibility, sets bit 0x20.
	 */
	private boolean g0(ObservableInt observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 4, the details visibility, sets bit 0x10.
	 */
	private boolean h0(ObservableInt observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 7, the error visibility, sets bit 0x80.
	 */
	private boolean i0(ObservableInt observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 6, the validity text, sets bit 0x40.
	 */
	private boolean j0(ObservableField<String> observable, int propertyId) {
		if (propertyId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// flag 0x200 is part of every mask checked in executeBindings, so everything is rebound
			dirtyFlags = 512L;
		}
		requestRebind();
	}
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.ticketModel == variableId) {
      setTicketModel((CouponViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return e0((ObservableField<String>) object, fieldId);
			case 1:
				return d0((ObservableField<String>) object, fieldId);
			case 2:
				return f0((ObservableInt) object, fieldId);
			case 3:
				return c0((ObservableField<String>) object, fieldId);
			case 4:
				return h0((ObservableInt) object, fieldId);
			case 5:
				return g0((ObservableInt) object, fieldId);
			case 6:
				return j0((ObservableField<String>) object, fieldId);
			case 7:
				return i0((ObservableInt) object, fieldId);
		}
		return false;
	}

	@Override
	public void setTicketModel(@Nullable CouponViewModel ticketModel) {
		this.ticketModel = ticketModel;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.ticketModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshotting and clearing under the lock means a change that lands mid-pass sets fresh
		// bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CouponViewModel ticketModel = this.ticketModel;
		// These defaults apply when the model or an observable is null. The value 0 equals
		// View.VISIBLE, so such views are shown, and null text empties the TextView.
		int progressVisibility = 0;
		java.lang.String barcode = null;
		java.lang.String status = null;
		int detailsVisibility = 0;
		int errorVisibility = 0;
		androidx.databinding.ObservableField<java.lang.String> dateLbl = null;
		ScratchTicketBinding.ClickListener onClick = null;
		int barcodeVisibility = 0;
		androidx.databinding.ObservableInt detailsVisibility1 = null;
		androidx.databinding.ObservableField<java.lang.String> msg = null;
		androidx.databinding.ObservableField<java.lang.String> name = null;
		androidx.databinding.ObservableInt barcodeVisibility1 = null;
		androidx.databinding.ObservableInt errorVisibility1 = null;
		androidx.databinding.ObservableInt progressVisibility2 = null;
		java.lang.String dateLbl2 = null;
		java.lang.String name2 = null;
		java.lang.String msg2 = null;
		androidx.databinding.ObservableField<java.lang.String> status1 = null;
		// Each inner test pairs one field bit with 0x300. For example, setting the barcode text
		// sets 0x8, which passes only the 0x308 test, so only barcodeText is touched.
		if ((dirtyFlags & 0x3ffL) != 0) {
			if ((dirtyFlags & 0x301L) != 0) {

				if (ticketModel != null) {
					name = ticketModel.getTitleText();
				}
				// Ties local field 0 to the current observable and drops any earlier registration,
				// which is what makes later changes reach onFieldChange.
				updateRegistration(0, name);


				if (name != null) {
					name2 = name.get();
				}
			}
			if ((dirtyFlags & 0x300L) != 0) {

				// With a null model onClick stays null, so the listeners set below are cleared.
				if (ticketModel != null) {
					onClick = clickListener;
					if (onClick == null) {
						onClick = new ScratchTicketBinding.ClickListener();
						clickListener = onClick;
					}
					onClick = onClick.bind(ticketModel);
				}
			}
			if ((dirtyFlags & 0x302L) != 0) {

				if (ticketModel != null) {
					// The observable from getDescriptionText, held in dateLbl, is shown in
					// descriptionText.
					dateLbl = ticketModel.getDescriptionText();
				}
				updateRegistration(1, dateLbl);


				if (dateLbl != null) {
					dateLbl2 = dateLbl.get();
				}
			}
			if ((dirtyFlags & 0x304L) != 0) {

				if (ticketModel != null) {
					progressVisibility2 = ticketModel.getProgressVisibility();
				}
				updateRegistration(2, progressVisibility2);


				if (progressVisibility2 != null) {
					progressVisibility = progressVisibility2.get();
				}
			}
			if ((dirtyFlags & 0x308L) != 0) {

				if (ticketModel != null) {
					msg = ticketModel.getBarcodeText();
				}
				updateRegistration(3, msg);


				if (msg != null) {
					msg2 = msg.get();
				}
			}
			if ((dirtyFlags & 0x310L) != 0) {

				if (ticketModel != null) {
					// getDetailsVisibility controls the visibility of barcodeText.
					detailsVisibility1 = ticketModel.getDetailsVisibility();
				}
				updateRegistration(4, detailsVisibility1);


				if (detailsVisibility1 != null) {
					detailsVisibility = detailsVisibility1.get();
				}
			}
			if ((dirtyFlags & 0x320L) != 0) {

				if (ticketModel != null) {
					barcodeVisibility1 = ticketModel.getBarcodeVisibility();
				}
				updateRegistration(5, barcodeVisibility1);


				if (barcodeVisibility1 != null) {
					barcodeVisibility = barcodeVisibility1.get();
				}
			}
			if ((dirtyFlags & 0x340L) != 0) {

				if (ticketModel != null) {
					// The observable from getValidityText, held in status1, feeds validityText.
					status1 = ticketModel.getValidityText();
				}
				updateRegistration(6, status1);


				if (status1 != null) {
					status = status1.get();
				}
			}
			if ((dirtyFlags & 0x380L) != 0) {

				if (ticketModel != null) {
					errorVisibility1 = ticketModel.getErrorVisibility();
				}
				updateRegistration(7, errorVisibility1);


				if (errorVisibility1 != null) {
					errorVisibility = errorVisibility1.get();
				}
			}
		}
		// The same listener serves barcodeImage, errorText and actionText, so all three go to the
		// model's onClick.
		if ((dirtyFlags & 0x300L) != 0) {

			this.barcodeImage.setOnClickListener(onClick);
			this.errorText.setOnClickListener(onClick);
			this.actionText.setOnClickListener(onClick);
		}
		if ((dirtyFlags & 0x320L) != 0) {

			this.barcodeImage.setVisibility(barcodeVisibility);
		}
		if ((dirtyFlags & 0x308L) != 0) {

			TextViewBindingAdapter.setText(this.barcodeText, msg2);
		}
		if ((dirtyFlags & 0x310L) != 0) {

			this.barcodeText.setVisibility(detailsVisibility);
		}
		if ((dirtyFlags & 0x304L) != 0) {

			this.progressView.setVisibility(progressVisibility);
		}
		if ((dirtyFlags & 0x340L) != 0) {

			TextViewBindingAdapter.setText(this.validityText, status);
		}
		if ((dirtyFlags & 0x302L) != 0) {

			TextViewBindingAdapter.setText(this.descriptionText, dateLbl2);
		}
		if ((dirtyFlags & 0x301L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, name2);
		}
		if ((dirtyFlags & 0x380L) != 0) {

			this.errorText.setVisibility(errorVisibility);
		}
	}

	/**
	 * bind returns null for a null model so that no listener is installed. onClick expects a model
	 * that bind has already set.
	 */
	public static class ClickListener implements View.OnClickListener {
		private CouponViewModel ticketModel;

		public ScratchTicketBinding.ClickListener bind(CouponViewModel value) {
			this.ticketModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.ticketModel.onClick(view);
		}
	}
}
