package com.elvitix.storytablayout;

public final class R {
  public static final class attr {
    public static int animateBarSnaps = 0x7f04002f;

    public static int barCornerRadius = 0x7f040060;

    public static int barDurationInMs = 0x7f040061;

    public static int barIndicatorColor = 0x7f040062;

    public static int barSpacing = 0x7f040064;

    public static int barTrackColor = 0x7f040065;

    private attr() {}
  }

  public static final class styleable {
    public static int StoryTabLayout_animateBarSnaps = 0x00000000;

    public static int StoryTabLayout_barCornerRadius = 0x00000001;

    public static int StoryTabLayout_barDurationInMs = 0x00000002;

    public static int StoryTabLayout_barIndicatorColor = 0x00000003;

    public static int StoryTabLayout_barSpacing = 0x00000004;

    public static int StoryTabLayout_barTrackColor = 0x00000005;

    public static int[] StoryTabLayout = {
      0x7f04002f, 0x7f040060, 0x7f040061, 0x7f040062,
      0x7f040064, 0x7f040065
    };

    private styleable() {}
  }

  private R() {}
}
