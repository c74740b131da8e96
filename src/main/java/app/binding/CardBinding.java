/*
 * Keeps a ConstraintLayout root and six child views in public final fields: a panel layout, a
 * card, three shapeable images and a title text. There is no inflate or bind here, so an instance
 * is made only by the public constructor. The constructor stores each argument as given, and
 * getRoot returns the root so the holder can be passed wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShapeableImageView imageOne;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ShapeableImageView imageTwo;
    @NonNull
    public final ShapeableImageView imageThree;

    public CardBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout panelLayout,
                       @NonNull MaterialCardView cardView, @NonNull ShapeableImageView imageOne,
                       @NonNull MaterialTextView titleText, @NonNull ShapeableImageView imageTwo,
                       @NonNull ShapeableImageView imageThree) {
        this.rootView = rootView;
        this.panelLayout = panelLayout;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.titleText = titleText;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
