/*
 * Abstract holder for a screen built from a scroll container, an action button, three cards, a
 * header image, eleven numbered icons, a recycler list with a shimmer placeholder, twenty-eight
 * text views and six dividers. A subclass passes every view to the constructor, which stores each
 * one in a public final field so callers reach views without lookups. Three model variables are
 * kept as protected fields for the subclass's bindings. The base declares setters only for the
 * cart and profile models; it declares none for the details model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.detail.FlagViewModel;
import app.adapter.ReorderLineItemAdapter;
import app.order.detail.OrderDetailViewModel;

import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * This and every other view field are final and assigned once in the constructor, so they stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RPButton actionButton;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final CardView cardThird;

    @NonNull
    public final ImageView imageHeader;

    /**
     * A divider kept apart from the five numbered dividers further down.
     */
    @NonNull
    public final View dividerMain;

    /**
     * The numbered images run from imageOne to imageEleven and are separate from imageHeader.
     */
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageEight;

    @NonNull
    public final ImageView imageNine;

    @NonNull
    public final ImageView imageTen;

    @NonNull
    public final ImageView imageEleven;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The text views run from textOne to textTwentyEight in constructor order.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textTwentyTwo;

    @NonNull
    public final TextView textTwentyThree;

    @NonNull
    public final TextView textTwentyFour;

    @NonNull
    public final TextView textTwentyFive;

    @NonNull
    public final TextView textTwentySix;

    @NonNull
    public final TextView textTwentySeven;

    @NonNull
    public final TextView textTwentyEight;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @Bindable
    protected ReorderLineItemAdapter mCartModel;

    /**
     * This class declares no setter for this field. Because it is protected, only subclasses and
     * classes in the same package can reach it.
     */
    @Bindable
    protected OrderDetailViewModel mDetailsModel;

    @Bindable
    protected FlagViewModel mProfileModel;

    /**
     * Arguments are assigned by position, so a subclass must pass views in exactly this order.
     * Many neighbouring parameters share a type, such as twenty-eight TextViews in a row, so a
     * swap still compiles and silently puts the wrong view in a field. _localFieldCount goes
     * straight to ViewDataBinding and sets how many observable slots the subclass may register.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollContainer, RPButton actionButton, CardView cardFirst, CardView cardSecond,
        CardView cardThird, ImageView imageHeader, View dividerMain, ImageView imageOne, ImageView imageTwo,
        ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven,
        ImageView imageEight, ImageView imageNine, ImageView imageTen, ImageView imageEleven, RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
        TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
        TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen,
        TextView textSixteen, TextView textSeventeen, TextView textEighteen, TextView textNineteen, TextView textTwenty,
        TextView textTwentyOne, TextView textTwentyTwo, TextView textTwentyThree, TextView textTwentyFour,
        TextView textTwentyFive, TextView textTwentySix, TextView textTwentySeven, TextView textTwentyEight,
        View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive) {
        // The parent constructor runs first, so the view fields are still unset while it executes.
        super( _bindingComponent, _root, _localFieldCount );
        // The NonNull annotations are not checked here; whatever argument is given is stored as
        // is.
        this.scrollContainer = scrollContainer;
        this.actionButton = actionButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.imageHeader = imageHeader;
        this.dividerMain = dividerMain;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    public abstract void setCartModel(@Nullable ReorderLineItemAdapter cartModel);

    public abstract void setProfileModel(@Nullable FlagViewModel profileModel);
}
