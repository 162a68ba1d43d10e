/*
 * Defines 36 themes as enum constants, each giving a display label, a list of MaskType masks, a
 * drawable thumbnail id and a raw audio id. Each constant overrides all three abstract getters
 * with its own anonymous body. The only thing the constants share is the label field, which the
 * single constructor sets. The first nine constants and Circle_Mix combine several masks, while
 * the remaining twenty-six each wrap exactly one. The getters hold no state, so they may be called
 * in any order and any number of times.
 */
package melmelio.republicday.videomaker;

import melmelio.republicday.videomaker.j_class.FinalMaskBitmap3D.MaskType;

import java.util.ArrayList;

/**
 * Declaration order fixes ordinal() and values() order. The audio ids were written by hand to
 * follow that order in a repeating five-step rotation. Inserting or moving a constant leaves every
 * existing getter unchanged, but the ids would then no longer line up with that rotation.
 */
public enum THEMES
{
    /**
     * Shine has the largest mask set, fifteen entries with no repeats. Its thumbnail is shuffle1,
     * so the shuffleN drawable numbering runs one step ahead of the ShuffleN constant names that
     * follow.
     */
    Shine("Shine") {
        @Override
        public ArrayList<MaskType> getMasks() {
            // A new ArrayList is built on every call. A caller may therefore add, remove or
            // reorder entries without affecting later calls or any other theme.
            ArrayList<MaskType> mMasks=new ArrayList<>();
            // ArrayList keeps insertion order, so a caller that iterates the result meets the
            // masks in exactly this sequence, starting with PIN_WHEEL.
            mMasks.add(MaskType.PIN_WHEEL);
            mMasks.add(MaskType.SKEW_RIGHT_SPLIT);
            mMasks.add(MaskType.SKEW_LEFT_SPLIT);
            mMasks.add(MaskType.SKEW_RIGHT_MEARGE);
            mMasks.add(MaskType.SKEW_LEFT_MEARGE);
            mMasks.add(MaskType.FOUR_TRIANGLE);
            mMasks.add(MaskType.SQUARE_IN);
            mMasks.add(MaskType.SQUARE_OUT);
            mMasks.add(MaskType.CIRCLE_LEFT_BOTTOM);
            mMasks.add(MaskType.CIRCLE_IN);
            mMasks.add(MaskType.DIAMOND_OUT);
            mMasks.add(MaskType.HORIZONTAL_COLUMN_DOWNMASK);
            mMasks.add(MaskType.RECT_RANDOM);
            mMasks.add(MaskType.CROSS_IN);
            mMasks.add(MaskType.DIAMOND_IN);

            return mMasks;
        }

        // Returns a drawable resource id from the generated R class. The int only has meaning when
        // resolved through the app's Resources.
        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle1;
        }

        // Audio ids follow the five-step cycle by ordinal: ordinal 0 gets _5, 1 gets _4, 2 gets
        // _3, 3 gets _2, 4 gets _1, and then it repeats. Shine is at ordinal 0, so it uses _5.
        @Override
        public int getAudioResId() {
            return R.raw._5;
        }
    },

    /**
     * The label "Shuffle" differs from the constant name Shuffle1, so name() and label give
     * different strings. Code that needs a stable identifier should use the constant or name(),
     * not the label.
     */
    Shuffle1("Shuffle") {
        @Override
        public ArrayList<MaskType> getMasks() {
            // Four masks, the shortest of the multi-mask lists; the other combined themes hold
            // five, six or fifteen.
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_IN);
            mMasks.add(MaskType.HORIZONTAL_RECT);
            mMasks.add(MaskType.HORIZONTAL_COLUMN_DOWNMASK);
            mMasks.add(MaskType.LEAF);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            // Thumbnail shuffle2 for Shuffle1 shows the one-step offset between drawable numbers
            // and constant numbers that continues through Shuffle8 and shuffle9.
            return R.drawable.shuffle2;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 1 in the audio cycle, hence _4.
            return R.raw._4;
        }
    },

    /**
     * The label is fixed text passed to the constructor and is not computed from the mask list.
     * Changing either one does not affect the other.
     */
    Shuffle2("Oval") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.LEAF);
            mMasks.add(MaskType.WIND_MILL);
            mMasks.add(MaskType.SQUARE_OUT);
            mMasks.add(MaskType.SKEW_LEFT_MEARGE);
            mMasks.add(MaskType.PIN_WHEEL);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle3;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 2 in the audio cycle, hence _3.
            return R.raw._3;
        }
    },

    Shuffle3("Square") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SQUARE_IN);
            mMasks.add(MaskType.OPEN_DOOR);
            mMasks.add(MaskType.VERTICAL_RECT);
            mMasks.add(MaskType.CIRCLE_RIGHT_TOP);
            mMasks.add(MaskType.FOUR_TRIANGLE);

            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle4;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 3 in the audio cycle, hence _2.
            return R.raw._2;
        }
    },

    Shuffle4("Diamond") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.OPEN_DOOR);
            mMasks.add(MaskType.FOUR_TRIANGLE);
            mMasks.add(MaskType.DIAMOND_OUT);
            mMasks.add(MaskType.CIRCLE_LEFT_BOTTOM);
            mMasks.add(MaskType.SKEW_RIGHT_SPLIT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle5;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 4 closes the first audio cycle with _1. Shuffle5, at ordinal 5, starts it
            // again at _5.
            return R.raw._1;
        }
    },

    /**
     * The only multi-mask theme whose list includes ECLIPSE_IN.
     */
    Shuffle5("Mosaic") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.ECLIPSE_IN);
            mMasks.add(MaskType.PIN_WHEEL);
            mMasks.add(MaskType.RECT_RANDOM);
            mMasks.add(MaskType.VERTICAL_RECT);
            mMasks.add(MaskType.FOUR_TRIANGLE);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle6;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 5, and 5 mod 5 = 0, so the cycle restarts at _5.
            return R.raw._5;
        }
    },

    Shuffle6("Round") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SKEW_RIGHT_MEARGE);
            mMasks.add(MaskType.DIAMOND_OUT);
            mMasks.add(MaskType.CIRCLE_IN);
            mMasks.add(MaskType.VERTICAL_RECT);
            mMasks.add(MaskType.SQUARE_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle7;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    /**
     * Shuffle7 and Shuffle8 both pass "Round1", so the label cannot tell them apart. Use the
     * constant itself, name() or ordinal() wherever a unique key is needed.
     */
    Shuffle7("Round1") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.OPEN_DOOR);
            mMasks.add(MaskType.DIAMOND_OUT);
            mMasks.add(MaskType.RECT_RANDOM);
            mMasks.add(MaskType.WIND_MILL);
            mMasks.add(MaskType.CIRCLE_LEFT_TOP);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle8;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    /**
     * Shares its label with Shuffle7; see the note there about using another key when uniqueness
     * matters.
     */
    Shuffle8("Round1") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.DIAMOND_IN);
            mMasks.add(MaskType.VERTICAL_RECT);
            mMasks.add(MaskType.SKEW_LEFT_SPLIT);
            mMasks.add(MaskType.FOUR_TRIANGLE);
            mMasks.add(MaskType.LEAF);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.shuffle9;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    /**
     * Gathers all six circle masks that the single-mask circle themes below expose one at a time:
     * CIRCLE_IN, the four corner variants and CIRCLE_OUT.
     */
    Circle_Mix("Circle Mix") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_IN);
            mMasks.add(MaskType.CIRCLE_LEFT_TOP);
            mMasks.add(MaskType.CIRCLE_RIGHT_BOTTOM);
            mMasks.add(MaskType.CIRCLE_LEFT_BOTTOM);
            mMasks.add(MaskType.CIRCLE_RIGHT_TOP);
            mMasks.add(MaskType.CIRCLE_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_mix;
        }

        @Override
        public int getAudioResId() {
            // Ordinal 9, and 9 mod 5 = 4, which gives _1.
            return R.raw._1;
        }
    },

    /**
     * From here to the end, each theme returns a one-element list holding the mask its constant
     * name refers to, with a matching drawable as its thumbnail.
     */
    Circle_Left_Top("Circle Left Top") {
        @Override
        public ArrayList<MaskType> getMasks() {
            // Even a single mask is returned in a fresh mutable ArrayList. Callers can therefore
            // treat every theme's result the same way, whatever its size.
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_LEFT_TOP);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_left_top;
        }

        @Override
        public int getAudioResId() {
            return R.raw._5;
        }
    },

    Circle_Right_Top("Circle Right Top") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_RIGHT_TOP);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_right_top;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    Circle_Left_Bottom("Circle Left Bottom") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_LEFT_BOTTOM);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_left_bottom;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    Circle_Right_Bottom("Circle Right Bottom") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_RIGHT_BOTTOM);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_right_bottom;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    Circle_In("Circle In") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_IN);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_in;
        }

        @Override
        public int getAudioResId() {
            return R.raw._1;
        }
    },

    Circle_Out("Circle Out") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CIRCLE_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.circle_out;
        }

        @Override
        public int getAudioResId() {
            // Circle_Out sits at ordinal 15, and 15 mod 5 = 0, so the audio wraps back to _5.
            return R.raw._5;
        }
    },

    Cross_In("Cross In") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CROSS_IN);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.cross_in;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    Cross_Out("Cross Out") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.CROSS_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.cross_out;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    Diamond_In("Diamond In") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.DIAMOND_IN);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.diamond_in;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    Diamond_Out("Diamond out") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.DIAMOND_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.diamond_out;
        }

        @Override
        public int getAudioResId() {
            return R.raw._1;
        }
    },

    Eclipse_In("Eclipse In") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.ECLIPSE_IN);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.eclipse_in;
        }

        @Override
        public int getAudioResId() {
            // Eclipse_In sits at ordinal 20, and 20 mod 5 = 0, so it again gets _5.
            return R.raw._5;
        }
    },

    Four_Triangle("Four Triangle") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.FOUR_TRIANGLE);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.four_triangle;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    Leaf("Leaf") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.LEAF);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.leaf;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    OpenDoor("Open Door") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.OPEN_DOOR);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.open_door;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    PinWheel("Pin Wheel") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.PIN_WHEEL);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.pin_wheel;
        }

        @Override
        public int getAudioResId() {
            return R.raw._1;
        }
    },

    RectRandom("Rect Random") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.RECT_RANDOM);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.rect_random;
        }

        @Override
        public int getAudioResId() {
            // RectRandom sits at ordinal 25, and 25 mod 5 = 0, so _5 again.
            return R.raw._5;
        }
    },
    Skew_Left_Mearge("Skew Left Mearge") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SKEW_LEFT_MEARGE);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.skew_left_mearge;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    Skew_Left_Split("Skew Left split") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SKEW_LEFT_SPLIT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.skew_left_split;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    Skew_Right_Split("Skew Right split") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SKEW_RIGHT_SPLIT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.skew_right_split;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    Skew_Right_Mearge("Skew Right Mearge") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SKEW_RIGHT_MEARGE);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.skew_right_mearge;
        }

        @Override
        public int getAudioResId() {
            return R.raw._1;
        }
    },

    SquareOut("Square Out") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SQUARE_OUT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.square_out;
        }

        @Override
        public int getAudioResId() {
            // SquareOut sits at ordinal 30, and 30 mod 5 = 0, so _5 again.
            return R.raw._5;
        }
    },

    SquareIn("Square In") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.SQUARE_IN);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.square_in;
        }

        @Override
        public int getAudioResId() {
            return R.raw._4;
        }
    },

    HorizontalRect("Horizontal Rect") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.HORIZONTAL_RECT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            // The drawable field is horizontal_rct. R fields are generated from resource file
            // names, so this reference must change together with the drawable file if either is
            // renamed.
            return R.drawable.horizontal_rct;
        }

        @Override
        public int getAudioResId() {
            return R.raw._3;
        }
    },

    VerticalRect("Vertical Rect") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.VERTICAL_RECT);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.vertical_rect;
        }

        @Override
        public int getAudioResId() {
            return R.raw._2;
        }
    },

    WindMill("Wind Mill") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.WIND_MILL);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.wind_mill;
        }

        @Override
        public int getAudioResId() {
            return R.raw._1;
        }
    },

    /**
     * Uses MaskType.HorizontalColumnDown, a different constant from HORIZONTAL_COLUMN_DOWNMASK,
     * which Shine and Shuffle1 list. This theme and those lists therefore refer to different mask
     * values.
     */
    HorizontalColumnDown("Horizontal Column Down") {
        @Override
        public ArrayList<MaskType> getMasks() {
            ArrayList<MaskType> mMasks=new ArrayList<>();
            mMasks.add(MaskType.HorizontalColumnDown);
            return mMasks;
        }

        @Override
        public int getThumbnailResId() {
            return R.drawable.horizontal_colume_downmask;
        }

        @Override
        public int getAudioResId() {
            // The last constant, at ordinal 35. Since 35 mod 5 = 0 it gets _5, so the rotation
            // covers 36 constants as seven full cycles plus this one.
            return R.raw._5;
        }
    };


    /**
     * Package-private and not final, so code in the same package can overwrite a constant's label
     * at run time. Because each enum constant is a single shared instance, that change is seen by
     * every user of the constant. The "" default is always replaced by the constructor before any
     * other code can read the field.
     */
    String label = "";


    /**
     * Enum constructors are implicitly private, so only the constants above can call this. No null
     * check is made; every shown constant passes a non-empty literal.
     */
    THEMES(String label) {
        this.label = label;
    }

    /**
     * Abstract, so each constant must supply its own body, and a new constant that omits it fails
     * to compile. None of the shown implementations returns null or an empty list.
     */
    public abstract ArrayList<MaskType> getMasks();

    /**
     * Implementations return ids straight from R.drawable, with no lookup, caching or fallback.
     */
    public abstract int getThumbnailResId();

    /**
     * Implementations return ids from R.raw, following the five-step ordinal cycle described at
     * Shine's override.
     */
    public abstract int getAudioResId();
}
