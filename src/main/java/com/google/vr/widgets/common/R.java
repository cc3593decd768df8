package com.google.vr.widgets.common;

public final class R {

  private R() {}

  public static final class drawable {

    public static final int quantum_ic_cardboard_white_24 = 2131231806;

    public static final int quantum_ic_close_white_24 = 2131231808;

    public static final int quantum_ic_fullscreen_white_24 = 2131231810;

    public static final int quantum_ic_info_white_24 = 2131231811;

    private drawable() {}
  }

  public static final class dimen {

    public static final int button_padding = 2131165942;

    private dimen() {}
  }

  public static final class id {

    public static final int control_layout = 2131362315;

    public static final int fullscreen_back_button = 2131362557;

    public static final int fullscreen_button = 2131362558;

    public static final int info_button = 2131362797;

    public static final int vr_mode_button = 2131364501;

    public static final int vrwidget_inner_view = 2131364502;

    private id() {}
  }

  public static final class layout {

    public static final int ui_view_embed = 2131558922;

    private layout() {}
  }

  public static final class style {

    public static final int ControlButton = 2132017442;

    private style() {}
  }
}
