/*
 * Sets up the game's shared static state when the engine initializes: the size multiplier,
 * typeface, sounds, a pool of star effects, text paints, and five stages, starting on the main
 * menu. Stages and other code read these statics directly, so onEngineInitialize has to run before
 * they are used. The ad views are built separately by onCreateAdViews, which must be called before
 * the show and hide helpers, because those dereference adBanner and adSquare. Helpers at the end
 * spawn stars from the pool and scale sizes by the multiplier.
 */
package com.jalreto.game.BubbleBlastValentine;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;

import com.jalreto.game.BubbleBlastValentine.engine.items.Star;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.BubbleBlastValentine.stages.StageGameType;
import com.jalreto.game.BubbleBlastValentine.stages.StageHome;
import com.jalreto.game.BubbleBlastValentine.stages.StageLevelSelector;
import com.jalreto.game.BubbleBlastValentine.stages.StagePackSelector;
import com.jalreto.game.engine.AdLayoutAdsKit;
import com.jalreto.game.engine.AdManager;
import com.jalreto.game.engine.AdProvider;
import com.jalreto.game.engine.AdType;
import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameApplication;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Sound;

public final class App extends GameApplication {

    /**
     * Fixed pool of 100 stars created in onEngineInitialize; sendStar allocates only while free
     * slots remain.
     */
    public static GameArray<Star> stars;
    public static int selectedChar = 0;
    public static Handler handler;

    public static AdLayoutAdsKit adBanner;
    public static AdLayoutAdsKit adSquare;

    public static Paint GameBasePaint;
    public static Paint pBars;
    public static Paint pDebug;
    public static Paint pTextBlack;
    public static Paint pScoreText1, pScoreText2;
    public static Paint pScoreTextRed1, pScoreTextRed2;
    public static Typeface tfBase;

    /**
     * Set to 1.5 on HD devices and 1.0 otherwise; paint sizes and scalef/scalei multiply by it, so
     * a text size of 22 becomes 33 on HD.
     */
    public static float multiplier = 1.0f;

    /**
     * Stage ids count up from 1 in the same order as the addStage calls in onEngineInitialize;
     * setFirstStage uses GAME_MODE_MENU_MAIN.
     */
    public static final int GAME_MODE_MENU_MAIN = 1;
    public static final int GAME_MODE_GAME_TYPE = 2;
    public static final int GAME_MODE_PACK_SELECT = 3;
    public static final int GAME_MODE_LEVEL_SELECT = 4;
    public static final int GAME_MODE_GAME = 5;

    public static int currentPackSelected;

    public static Sound SoundPop004;
    public static Sound SoundBubble001;
    public static Sound SoundClap;
    public static Sound SoundOuh;
    public static Sound SoundCongrats;
    public static boolean SoundPop004Playing;
    public static boolean SoundBubble001Playing;

    public static boolean running = false;

    public App() {
    }

    @Override
    public void onEngineInitialize() {
        modCommon.Log_d("onInitialize App");
        modCommon.Log_d("running :: " + App.running);

        if (Game.isHD()) {
            multiplier = 1.5f;
        } else {
            multiplier = 1.0f;
        }

        // For the lt, pl and tr graphics languages another font file is loaded, and the default
        // label typeface is switched too, so labels and these paints use the same font.
        if (Game.getResString(R.string.gfxlang).equals("lt") || Game.getResString(R.string.gfxlang).equals("pl") || Game.getResString(R.string.gfxlang).equals("tr")) {
            tfBase = Label.loadTypeface("foo.ttf");
            Game.getParameters().DEFAULT_LABEL_TYPEFACE = "foo.ttf";
        } else {
            tfBase = Label.loadTypeface("survivant.ttf");
        }

        // The numbers are sound ids passed to Game.getSound; 168 is also the default button sound
        // set in AppParams.
        SoundPop004 = Game.getSound(168);
        SoundBubble001 = Game.getSound(164);
        SoundClap = Game.getSound(165);
        SoundOuh = Game.getSound(167);
        SoundCongrats = Game.getSound(166);

        // The anonymous subclass gives GameArray the element factory and array constructor it
        // cannot build for a generic type on its own.
        stars = new GameArray<Star>(100) {
            @Override
            public Star createObject() {
                return new Star();
            }

            @Override
            public Star[] createArray(int size) {
                return new Star[size];
            }
        };

        selectedChar = 0;

        // Every paint takes its anti-alias, bitmap filtering and dither flags from the same engine
        // setting.
        GameBasePaint = new Paint();
        GameBasePaint.setAntiAlias(Game.getAntiAliasEnabled());
        GameBasePaint.setFilterBitmap(Game.getAntiAliasEnabled());
        GameBasePaint.setDither(Game.getAntiAliasEnabled());

        pBars = new Paint();
        pBars.setAntiAlias(Game.getAntiAliasEnabled());
        pBars.setFilterBitmap(Game.getAntiAliasEnabled());
        pBars.setDither(Game.getAntiAliasEnabled());
        // An alpha of 150 out of 255 makes the bars partly transparent.
        pBars.setAlpha(150);

        pDebug = new Paint();
        pDebug.setAntiAlias(Game.getAntiAliasEnabled());
        pDebug.setFilterBitmap(Game.getAntiAliasEnabled());
        pDebug.setDither(Game.getAntiAliasEnabled());
        pDebug.setColor(0xff000000);
        // Debug text is 12 units, or 18 on HD.
        pDebug.setTextSize(12.f * multiplier);
        pDebug.setFakeBoldText(true);

        pTextBlack = new Paint();
        pScoreText1 = new Paint();
        pScoreText2 = new Paint();
        pScoreTextRed1 = new Paint();
        pScoreTextRed2 = new Paint();

        pTextBlack.setStyle(Paint.Style.FILL);
        pTextBlack.setColor(0xFF000000);
        pTextBlack.setTextSize(22.f * multiplier);
        pTextBlack.setTypeface(tfBase);
        pTextBlack.setAntiAlias(Game.getAntiAliasEnabled());
        pTextBlack.setFilterBitmap(Game.getAntiAliasEnabled());

        // Each score style is a pair of paints with the same size and typeface: a black stroked
        // outline and a filled colour, white here and orange-red for the Red pair.
        pScoreText1.setStyle(Paint.Style.STROKE);
        pScoreText1.setStrokeWidth(1.5f * multiplier);
        pScoreText1.setColor(0xFF000000);
        pScoreText1.setTextSize(22.f * multiplier);
        pScoreText1.setTypeface(tfBase);
        pScoreText1.setAntiAlias(Game.getAntiAliasEnabled());
        pScoreText1.setFilterBitmap(Game.getAntiAliasEnabled());

        pScoreText2.setStyle(Paint.Style.FILL);
        pScoreText2.setColor(0xFFFFFFFF);
        pScoreText2.setTextSize(22.f * multiplier);
        pScoreText2.setTypeface(tfBase);
        pScoreText2.setAntiAlias(Game.getAntiAliasEnabled());
        pScoreText2.setFilterBitmap(Game.getAntiAliasEnabled());

        // German shrinks only the white score pair to 21 (31.5 on HD); the red pair stays at 22.
        if (Game.getResString(R.string.gfxlang).equals("de")) {
            pScoreText1.setTextSize(21.f * multiplier);
            pScoreText2.setTextSize(21.f * multiplier);
        }

        pScoreTextRed1.setStyle(Paint.Style.STROKE);
        pScoreTextRed1.setStrokeWidth(1.5f * multiplier);
        pScoreTextRed1.setColor(0xFF000000);
        pScoreTextRed1.setTextSize(22.f * multiplier);
        pScoreTextRed1.setTypeface(tfBase);
        pScoreTextRed1.setAntiAlias(Game.getAntiAliasEnabled());
        pScoreTextRed1.setFilterBitmap(Game.getAntiAliasEnabled());

        pScoreTextRed2.setStyle(Paint.Style.FILL);
        pScoreTextRed2.setColor(0xFFFF6C4A);
        pScoreTextRed2.setTextSize(22.f * multiplier);
        pScoreTextRed2.setTypeface(tfBase);
        pScoreTextRed2.setAntiAlias(Game.getAntiAliasEnabled());
        pScoreTextRed2.setFilterBitmap(Game.getAntiAliasEnabled());

        // For ko, ja, zhcn and zhtw the outline stroke of both pairs is thinned from 1.5 to 0.5
        // times the multiplier.
        if (Game.getResString(R.string.gfxlang).equals("ko") || Game.getResString(R.string.gfxlang).equals("ja")
                || Game.getResString(R.string.gfxlang).equals("zhcn") || Game.getResString(R.string.gfxlang).equals("zhtw")) {
            pScoreText1.setStrokeWidth(0.5f * multiplier);
            pScoreTextRed1.setStrokeWidth(0.5f * multiplier);
        }

        addStage(new StageHome());
        addStage(new StageGameType());
        addStage(new StagePackSelector());
        addStage(new StageLevelSelector());
        addStage(new StageGame());

        // The game opens on the first stage added above.
        setFirstStage(GAME_MODE_MENU_MAIN);

        // Game logic and drawing are driven at separate rates.
        Game.setActionRate(GameRate.normal);
        Game.setRenderRate(GameRate.faster);
    }

    @Override
    public void onCreate() {
        // The Handler is created here, on the thread that runs Application.onCreate, so posts
        // through it run on that thread's looper.
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public AppParameters onCreateParameters() {
        modCommon.Log_d("App onCreateParameters");
        return new AppParams();
    }

    /**
     * Tablets get a smart banner and phones a standard banner. The square ad is centred by
     * margins: posX = (display width - 300 dp) / 2 and posY likewise with 250 dp, then raised by
     * 20 dp; if Game.dpi(300) gives 600 on a 1080 px wide display, posX is 240.
     */
    public static void onCreateAdViews() {
        if (Game.isTablet()) {
            AdManager.add(adBanner = new AdLayoutAdsKit(AdType.SMARTBANNER, AdProvider.ADMOBMEDIATION, "ca-app-pub-XXXXXXXXXXXXXXXX/TABLET_BANNER_UNIT_ID"));
        } else {
            AdManager.add(adBanner = new AdLayoutAdsKit(AdType.BANNER, AdProvider.ADMOBMEDIATION, "ca-app-pub-XXXXXXXXXXXXXXXX/PHONE_BANNER_UNIT_ID"));
        }
        AdManager.add(adSquare = new AdLayoutAdsKit(AdType.SQUARE, AdProvider.ADMOBMEDIATION, Game.getParameters().ADMOB_MEDIATION_ID2));
        int posX = (int) ((Game.getDisplayWidth() - Game.dpi(300)) / 2f);
        int posY = (int) ((Game.getDisplayHeight() - Game.dpi(250)) / 2f);
        posY -= Game.dpi(20);
        adSquare.setMarginLeft(posX);
        adSquare.setMarginTop(posY);
    }

    /**
     * These four helpers need onCreateAdViews to have run first.
     */
    public static void showBanner() {
        adBanner.show();
    }

    public static void hideBanner() {
        adBanner.hide();
    }

    public static void showSquare() {
        adSquare.show();
    }

    public static void hideSquare() {
        adSquare.hide();
    }

    /**
     * Requests floor(random * maxRand) + min stars, so maxRand 5 and min 3 give 3 to 7, and
     * maxRand 0 gives exactly min. Each goes through sendStar, so some may be dropped when the
     * pool is full, while the log still reports the requested count.
     */
    public static void sendStars(float _x, float _y, int maxRand, int min) {
        int rn = (int) (Math.random() * maxRand) + min;
        for (int i = 0; i < rn; i++) {
            sendStar(_x, _y);
        }
        modCommon.Log_d(rn + " stars");
    }

    public static void sendStar(float _x, float _y) {
        // When total has reached the pool's capacity, the star is skipped instead of growing the
        // array.
        if (stars.total < stars.array.length) {
            stars.allocate().setXY(_x, _y);
        }
    }

    public static float scalef(float v) {
        return v * multiplier;
    }

    /**
     * The product is truncated, so 15 on HD gives 22 and not 22.5.
     */
    public static int scalei(int v) {
        return (int) (v * multiplier);
    }

}
