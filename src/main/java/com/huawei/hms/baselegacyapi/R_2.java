/*
 * Holds integer constants grouped into nested holder classes named color, id, layout, string and
 * style, which code reads directly as static fields. Each class, outer and nested, has a private
 * constructor, so code outside cannot create instances. The fields are static but not final, so
 * any code can reassign them at runtime.
 */
package com.huawei.hms.baselegacyapi;

public final class R_2 {

	private R_2() {
	}

	public static final class color {

		private color() {
		}

		public static int emui_color_gray_1 = 2131099796;

		public static int emui_color_gray_10 = 2131099797;

		public static int emui_color_gray_7 = 2131099798;
	}

	public static final class id {
		private id() {
		}

		public static int enable_service_text = 2131362426;
	}

	public static final class layout {
		private layout() {
		}

		public static int activity_endisable_service = 2131558433;
	}

	public static final class string {
		private string() {
		}

		public static int hms_apk_not_installed_hints = 2131952431;

		public static int hms_bindfaildlg_message = 2131952432;

		public static int hms_bindfaildlg_title = 2131952433;

		public static int hms_confirm = 2131952434;

		public static int hms_is_spoof = 2131952435;

		public static int hms_spoof_hints = 2131952437;
	}

	public static final class style {

		private style() {
		}

		public static int Base_Translucent = 2132017450;
	}
}
