package res;

import com.zenberel.delivery.client.R;

/** Font resources the profile screens name. */
public abstract class FontIds {
    /** The profile header's title font. */
    public static int custom = R.font.profile_title;
}
