package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageButton;

/**
 * ImageButton that remembers the visibility last set by the user.
 */
@SuppressLint("AppCompatCustomView")
public class VisibilityButton extends ImageButton {
    /**
     * Last visibility recorded as user-set; applyVisibility with userSet false leaves it
     * unchanged.
     */
    public int userVisibility;

    /**
     * Every direct setVisibility call counts as a user choice and overwrites the remembered value.
     */
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        userVisibility = visibility;
    }

    /**
     * Applies the visibility, recording it as the user-set value only when userSet is true.
     */
    public final void applyVisibility(final int visibility, final boolean userSet) {
        super.setVisibility(visibility);
        // Passing false changes what is shown while keeping the remembered user value.
        if (userSet) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    public VisibilityButton(Context context) {
        super(context);
    }
}
