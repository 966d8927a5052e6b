package org.priratra.wizardroid;

public final class R {

    public static final class id {
        public static final int horizontal_line = 2131689964;
        public static final int step_container = 2131689491;
        public static final int wizard_button_bar = 2131689965;
        public static final int wizard_next_button = 2131689495;
        public static final int wizard_previous_button = 2131689496;
    }

    public static final class layout {
        public static final int wizardroid_basic_wizard = 2130968751;
    }

    public static final class string {
        public static final int action_finish = 2131230798;
        public static final int action_next = 2131230799;
        public static final int action_previous = 2131230800;
    }
}
