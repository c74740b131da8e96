/*
 * Binds R.layout.fragment_pin_keypad to a ConstraintLayout root holding a LinearLayout form, four
 * TextInputEditText fields, an avatar and a camera image, a run of RelativeLayout rows, two
 * MaterialTextView labels and an error TextView. inflate produces the detached tree and passes it
 * to bind, which resolves every child in a fixed order and stops at the first absent one. The
 * constructor only stores the references it is given, so it can also be called with views found
 * some other way.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView cameraImage;

    @NonNull
    public final RelativeLayout genderRow;

    @NonNull
    public final RelativeLayout birthRow;

    @NonNull
    public final RelativeLayout countryRow;

    @NonNull
    public final RelativeLayout cityRow;

    @NonNull
    public final RelativeLayout addressRow;

    @NonNull
    public final RelativeLayout zipRow;

    @NonNull
    public final RelativeLayout languageRow;

    @NonNull
    public final RelativeLayout timezoneRow;

    @NonNull
    public final RelativeLayout notificationRow;

    @NonNull
    public final RelativeLayout privacyRow;

    @NonNull
    public final MaterialTextView saveLabelText;

    @NonNull
    public final MaterialTextView cancelLabelText;

    @NonNull
    public final TextView errorText;

    /**
     * Argument order must match the call in bind; most arguments share a type with a neighbour, so
     * swapping two of them (for example two RelativeLayout rows) still compiles but binds fields
     * to the wrong views.
     */
    public EditProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout formLayout, @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText emailInput, @NonNull TextInputEditText phoneInput, @NonNull ShapeableImageView avatarImage, @NonNull ImageView cameraImage, @NonNull RelativeLayout genderRow, @NonNull RelativeLayout birthRow, @NonNull RelativeLayout countryRow, @NonNull RelativeLayout cityRow, @NonNull RelativeLayout addressRow, @NonNull RelativeLayout zipRow, @NonNull RelativeLayout languageRow, @NonNull RelativeLayout timezoneRow, @NonNull RelativeLayout notificationRow, @NonNull RelativeLayout privacyRow, @NonNull MaterialTextView saveLabelText, @NonNull MaterialTextView cancelLabelText, @NonNull TextView errorText) {
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.cameraImage = cameraImage;
        this.genderRow = genderRow;
        this.birthRow = birthRow;
        this.countryRow = countryRow;
        this.cityRow = cityRow;
        this.addressRow = addressRow;
        this.zipRow = zipRow;
        this.languageRow = languageRow;
        this.timezoneRow = timezoneRow;
        this.notificationRow = notificationRow;
        this.privacyRow = privacyRow;
        this.saveLabelText = saveLabelText;
        this.cancelLabelText = cancelLabelText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, not the inner formLayout.
        return rootLayout;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_pin_keypad, null, false));
    }

    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // id always holds the id just tried, so when the block is left by break the lookup that
        // failed is the one reported.
        int id;
        // The labeled block is a shared failure exit: each missing view does break missingId,
        // skipping the return and falling through to the throw below.
        missingId: {
            id = R.id.formLayout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) break missingId;
            // The four input fields use snake_case ids such as first_name_input while the fields
            // are camel case; renaming a field does not change the id it is read from.
            id = R.id.first_name_input;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) break missingId;
            id = R.id.last_name_input;
            TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) break missingId;
            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missingId;
            id = R.id.phone_input;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) break missingId;
            // findChildViewById is generic, so a view with this id but another class passes the
            // null check and throws ClassCastException at the assignment instead of taking the
            // missingId path.
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;
            id = R.id.cameraImage;
            ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
            if (cameraImage == null) break missingId;
            // The rows are checked in the order the constructor takes them; when several are
            // absent only the first in this order is reported, since the chain stops at the first
            // null.
            id = R.id.genderRow;
            RelativeLayout genderRow = ViewBindings.findChildViewById(rootView, id);
            if (genderRow == null) break missingId;
            id = R.id.birthRow;
            RelativeLayout birthRow = ViewBindings.findChildViewById(rootView, id);
            if (birthRow == null) break missingId;
            id = R.id.countryRow;
            RelativeLayout countryRow = ViewBindings.findChildViewById(rootView, id);
            if (countryRow == null) break missingId;
            id = R.id.cityRow;
            RelativeLayout cityRow = ViewBindings.findChildViewById(rootView, id);
            if (cityRow == null) break missingId;
            id = R.id.addressRow;
            RelativeLayout addressRow = ViewBindings.findChildViewById(rootView, id);
            if (addressRow == null) break missingId;
            id = R.id.zipRow;
            RelativeLayout zipRow = ViewBindings.findChildViewById(rootView, id);
            if (zipRow == null) break missingId;
            id = R.id.languageRow;
            RelativeLayout languageRow = ViewBindings.findChildViewById(rootView, id);
            if (languageRow == null) break missingId;
            id = R.id.timezoneRow;
            RelativeLayout timezoneRow = ViewBindings.findChildViewById(rootView, id);
            if (timezoneRow == null) break missingId;
            id = R.id.notificationRow;
            RelativeLayout notificationRow = ViewBindings.findChildViewById(rootView, id);
            if (notificationRow == null) break missingId;
            id = R.id.privacyRow;
            RelativeLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
            if (privacyRow == null) break missingId;
            id = R.id.saveLabelText;
            MaterialTextView saveLabelText = ViewBindings.findChildViewById(rootView, id);
            if (saveLabelText == null) break missingId;
            id = R.id.cancelLabelText;
            MaterialTextView cancelLabelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelLabelText == null) break missingId;
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) break missingId;
            // The root is cast to ConstraintLayout only after all children are found, so a root of
            // another class gives a ClassCastException instead of the missing-id message.
            return new EditProfileBinding((ConstraintLayout) rootView, formLayout, firstNameInput,
                lastNameInput, emailInput, phoneInput, avatarImage, cameraImage, genderRow, birthRow,
                countryRow, cityRow, addressRow, zipRow, languageRow, timezoneRow, notificationRow,
                privacyRow, saveLabelText, cancelLabelText, errorText);
        }
        // Worked case: if formLayout through phoneInput resolve but R.id.avatarImage does not, id
        // equals R.id.avatarImage and the message reads "Missing required view with ID:
        // <package>:id/avatarImage", since getResourceName returns package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of inflate to whatever asked for the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
