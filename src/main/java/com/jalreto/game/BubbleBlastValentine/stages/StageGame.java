/*
 * Runs the board for both modes from static state, so the setters can set mode, pack, level and
 * character before the stage is entered. onEnter loads a puzzle level or starts an arcade run,
 * both filling board through setBoard. Each action animates, hands input to any open result
 * layout, or else takes a tap, moves shots and, once none fly, judges the board. Positions are in
 * pixels from the board's top; rendering adds the top bar.
 */
package com.jalreto.game.BubbleBlastValentine.stages;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.AppVars;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.activities.adapters.SolutionAdapter;
import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.BubbleBlastValentine.engine.items.Bubble;
import com.jalreto.game.BubbleBlastValentine.engine.items.BubbleBackground;
import com.jalreto.game.BubbleBlastValentine.engine.items.BubbleExplosion;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutArcadeGameOver;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutArcadeScore;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutUtils;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutPuzzleGoodJobEx;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutTutorialEx;
import com.jalreto.game.BubbleBlastValentine.utils.levels.LevelsManager2;
import com.jalreto.game.BubbleBlastValentine.utils.solutions.Solution;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Play: 5 by 6 cells under a top bar. A tap on a bubble costs a touch and grows it; a big one bursts and sends four
 * projectiles, each growing the first bubble in its way. Puzzle levels come from the level data, arcade boards are
 * random. Each burst scores 10 times its rank in the chain set off by the touch, and a cleared board 50 for each
 * touch left.
 */
public final class StageGame extends GameStage {

	/**
	 * ScoreTotal holds earlier levels or boards of the run, ScoreLevel the board in play, and
	 * CurrentLevelPuzzleIndex counts from 0.
	 */
	public static int ScoreTotal, ScoreLevel, CurrentLevelPuzzleIndex;

	private static final int COLS = 5, ROWS = 6;
	/**
	 * Cell (col, row) is at row * COLS + col; null means empty.
	 */
	private static final Bubble[] board = new Bubble[COLS * ROWS];
	private static final ArrayList<Projectile> projectiles = new ArrayList<Projectile>();
	private static Enums.enumGameMode gameMode = Enums.enumGameMode.puzzle;
	private static Enums.enumCharacter character = Enums.enumCharacter.heart;
	private static boolean isBubble;
	/**
	 * chain counts bursts since the last tap and gives each burst its rank.
	 */
	private static int pack, touches, chain, arcadeLevel;
	private static Solution solution;
	private static GameArray<BubbleExplosion> explosions;
	private static LayoutPuzzleGoodJobEx layoutPuzzleGoodJobEx;
	private static LayoutTutorialEx layoutTutorialEx;
	private static LayoutArcadeScore layoutArcadeScore;
	private static LayoutArcadeGameOver layoutArcadeGameOver;
	private final BubbleBackground[] bubbleBackgrounds = new BubbleBackground[10];
	private Button btnHint;

	/**
	 * A shot's centre in board pixels; gone marks it for removal after the move loop.
	 */
	private static final class Projectile {
		int x, y;
		final Enums.enumDirection direction;
		boolean gone;

		Projectile(int x, int y, Enums.enumDirection direction) {
			this.x = x;
			this.y = y;
			this.direction = direction;
		}
	}

	@Override
	public void onInitialize() {
		explosions = new GameArray<BubbleExplosion>(60) {
			@Override
			public BubbleExplosion createObject() {
				return new BubbleExplosion();
			}

			@Override
			public BubbleExplosion[] createArray(int size) {
				return new BubbleExplosion[size];
			}
		};
		for (int i = 0; i < bubbleBackgrounds.length; i++) {
			bubbleBackgrounds[i] = new BubbleBackground();
		}
		layoutPuzzleGoodJobEx = new LayoutPuzzleGoodJobEx();
		layoutTutorialEx = new LayoutTutorialEx();
		layoutArcadeScore = new LayoutArcadeScore() {};
		layoutArcadeGameOver = new LayoutArcadeGameOver() {};
		btnHint = new Button(LayoutUtils.s(268), LayoutUtils.s(4), LayoutUtils.s(48), LayoutUtils.s(32), true,
				Game.getResString(R.string.btn_hint), Game.getBitmap(15), null, null, null);
		btnHint.setTextSize(LayoutUtils.s(16));
	}

	public static void setCharacter(Enums.enumCharacter c, boolean bubble) {
		character = c;
		isBubble = bubble;
	}

	public static void setGameMode(Enums.enumGameMode mode, int levelPack) {
		gameMode = mode;
		pack = levelPack;
	}

	/** The puzzle starts at levelIdx, with the scores of the pack's levels before it. */
	public static void setPuzzleGameResume(int levelIdx, int score) {
		CurrentLevelPuzzleIndex = levelIdx;
		ScoreTotal = score;
	}

	public static boolean isBubblesReady() {
		return projectiles.isEmpty();
	}

	/** The next puzzle level, or the pack list after the pack's last one. */
	public static void launchNextLevel() {
		CurrentLevelPuzzleIndex++;
		loadLevel();
	}

	private static int cell() {
		return App.scalei(64);
	}

	private static int top() {
		return App.scalei(40);
	}

	private static void loadLevel() {
		closeLayouts();
		// The row is touches, board digits and solutions, in that order; null means the pack has
		// no level at this index.
		String[] level = LevelsManager2.getInstance(Game.getContext()).getLevel(pack, CurrentLevelPuzzleIndex);
		if (level == null) {
			Game.setStage(App.GAME_MODE_PACK_SELECT);
			return;
		}
		touches = Integer.parseInt(level[0]);
		setBoard(level[1]);
		solution = new Solution(level[2]);
		if (pack == 1 && CurrentLevelPuzzleIndex == 0) {
			layoutTutorialEx.onEnter();
		}
	}

	private static void newArcadeRun() {
		arcadeLevel = 1;
		// A run starts with 10 touches; each cleared board adds 3 to those left.
		touches = 10;
		ScoreTotal = 0;
		loadArcadeBoard();
	}

	/** 2 + the arcade level bubbles, at most 30, of random sizes in random cells. */
	private static void loadArcadeBoard() {
		closeLayouts();
		char[] cells = new char[COLS * ROWS];
		Arrays.fill(cells, '0');
		// n counts the bubbles still to place; a random cell is retried until an empty one turns
		// up, and the cap of 30 lets the loop end on a full board. Level 1 gives 3 bubbles; level
		// 28 and up fill all 30 cells.
		for (int n = Math.min(2 + arcadeLevel, cells.length); n > 0; ) {
			int i = MathUtils.randomi(0, cells.length - 1);
			if (cells[i] == '0') {
				cells[i] = (char) ('0' + MathUtils.randomi(1, 4));
				n--;
			}
		}
		setBoard(new String(cells));
	}

	/** One digit a cell from the top left, row by row: 0 empty, 1 micro, 2 mini, 3 medium, 4 big. */
	private static void setBoard(String cells) {
		// A fresh board drops any shots still flying and its own score.
		projectiles.clear();
		ScoreLevel = 0;
		for (int i = 0; i < board.length; i++) {
			int size = cells.charAt(i) - '0';
			board[i] = null;
			if (size > 0) {
				// Digit d takes the state at index d - 1 of the enum's values; cell 7 lands at col
				// 2, row 1, so x is 2 cells and y is top plus 1 cell.
				board[i] = new Bubble(Enums.enumBubbleState.values()[size - 1], isBubble, character);
				board[i].moveTo(i % COLS * cell(), top() + i / COLS * cell());
				board[i].setSize(cell(), cell());
			}
		}
	}

	private static void closeLayouts() {
		if (layoutPuzzleGoodJobEx.isReady()) layoutPuzzleGoodJobEx.onLeave();
		if (layoutTutorialEx.isReady()) layoutTutorialEx.onLeave();
		if (layoutArcadeScore.isReady()) layoutArcadeScore.onLeave();
		if (layoutArcadeGameOver.isReady()) layoutArcadeGameOver.onLeave();
	}

	private static void grow(int col, int row) {
		Bubble bubble = board[row * COLS + col];
		// A big bubble bursts instead of growing; any other moves to the next state and plays the
		// grow sound.
		if (bubble.state == Enums.enumBubbleState.big) {
			burst(col, row, bubble);
		} else {
			bubble.state = Enums.enumBubbleState.values()[bubble.state.ordinal() + 1];
			App.SoundBubble001.play();
		}
	}

	private static void burst(int col, int row, Bubble bubble) {
		// Emptied before the shots start from this cell's centre, so they don't hit the bubble
		// that launched them.
		board[row * COLS + col] = null;
		chain++;
		// The nth burst of a chain scores 10n: three bursts from one tap give 10 + 20 + 30 = 60.
		ScoreLevel += 10 * chain;
		explosions.allocate().moveTo(bubble.x, bubble.y);
		App.SoundPop004.play();
		App.sendStars(bubble.x + bubble.cw, bubble.y + bubble.ch, 5, 1);
		for (Enums.enumDirection direction : Enums.enumDirection.values()) {
			// One shot per direction, from the cell centre in board pixels, with no top bar
			// offset.
			projectiles.add(new Projectile(col * cell() + cell() / 2, row * cell() + cell() / 2, direction));
		}
	}

	/** Projectiles move an eighth of a cell an action, on the board's own pixels; those made now move from the next. */
	private static void moveProjectiles() {
		// At a 64 px cell a shot moves 8 px, so it crosses a cell in 8 actions.
		int speed = cell() / 8;
		// n is read once, so shots added by bursts inside this loop are left for the next action.
		for (int i = 0, n = projectiles.size(); i < n; i++) {
			Projectile p = projectiles.get(i);
			switch (p.direction) {
			case top:
				p.y -= speed;
				break;
			case left:
				p.x -= speed;
				break;
			case bottom:
				p.y += speed;
				break;
			default:
				p.x += speed;
				break;
			}
			// floorDiv sends x = -8 to column -1, where division would truncate to 0 and keep the
			// shot on the board.
			int col = Math.floorDiv(p.x, cell()), row = Math.floorDiv(p.y, cell());
			if (col < 0 || col >= COLS || row < 0 || row >= ROWS) {
				p.gone = true;
			} else if (board[row * COLS + col] != null) {
				p.gone = true;
				// A hit ends the shot and grows that bubble, which may burst and add shots beyond
				// n.
				grow(col, row);
			}
		}
		// Removal waits until the loop ends so the indices stay valid while it runs.
		projectiles.removeIf(p -> p.gone);
	}

	private static String text(int resId, int value) {
		return String.format(Game.getResString(resId), value);
	}

	private static void onCleared() {
		// Unused touches add 50 each, with the sum capped at AppVars.maxlvlscore: two bursts (30)
		// with 2 touches left give 130.
		ScoreLevel = Math.min(ScoreLevel + 50 * touches, AppVars.maxlvlscore);
		// From here ScoreTotal includes this board, which the top bar allows for while a result
		// layout is open.
		ScoreTotal += ScoreLevel;
		if (gameMode == Enums.enumGameMode.arcade) {
			App.SoundCongrats.play();
			layoutArcadeScore.onEnter();
			layoutArcadeScore.lblLevel.setText(text(R.string.goodJobLevel, arcadeLevel));
			layoutArcadeScore.lblScore.setText(text(R.string.goodJobScore, ScoreTotal));
			layoutArcadeScore.lblTouches.setText(text(R.string.goodJobTouches, touches));
		} else {
			LevelsManager2.getInstance(Game.getContext()).saveScore(pack, CurrentLevelPuzzleIndex, ScoreLevel);
			layoutPuzzleGoodJobEx.onEnter();
			layoutPuzzleGoodJobEx.lblLevel.setText(text(R.string.goodJobLevel, CurrentLevelPuzzleIndex + 1));
			layoutPuzzleGoodJobEx.lblScore.setText(text(R.string.goodJobScore, ScoreLevel));
			layoutPuzzleGoodJobEx.lblTouches.setText(text(R.string.goodJobTouches, touches));
		}
	}

	private static void onFailed() {
		// An arcade run ends with the running total plus this board's bursts; a puzzle level just
		// reloads, which resets touches and ScoreLevel.
		if (gameMode == Enums.enumGameMode.arcade) {
			layoutArcadeGameOver.onEnter();
			layoutArcadeGameOver.lblScore.setText(text(R.string.goodJobScore, ScoreTotal + ScoreLevel));
		} else {
			App.SoundOuh.play();
			loadLevel();
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		App.running = true;
		FixedBackground.onInitialize(2);
		for (BubbleBackground b : bubbleBackgrounds) {
			b.onReset();
		}
		// Entering always starts a new arcade run or reloads the current puzzle level.
		if (gameMode == Enums.enumGameMode.arcade) {
			newArcadeRun();
		} else {
			loadLevel();
		}
	}

	@Override
	public void onLeave() {
		closeLayouts();
		super.onLeave();
	}

	/** Coming back from another screen keeps the board as it was. */
	@Override
	public boolean enterOnResume() {
		return false;
	}

	@Override
	public void onAction() {
		if (!isEnabled()) {
			return;
		}
		App.stars.onAction();
		explosions.onAction();
		for (BubbleBackground b : bubbleBackgrounds) {
			b.onAction();
		}
		// Animations run before the layout checks, so the board keeps moving behind an open result
		// screen.
		for (Bubble b : board) {
			if (b != null) b.onAction();
		}

		// An open result layout takes the action, so the board takes no taps until it closes.
		if (layoutPuzzleGoodJobEx.isReady()) {
			layoutPuzzleGoodJobEx.onAction();
			return;
		}
		if (layoutArcadeScore.isReady()) {
			layoutArcadeScore.onAction();
			// Next board: one more bubble, and 3 touches on top of those left.
			if (layoutArcadeScore.btnNextLevel.onClick) {
				arcadeLevel++;
				touches += 3;
				loadArcadeBoard();
			}
			return;
		}
		if (layoutArcadeGameOver.isReady()) {
			layoutArcadeGameOver.onAction();
			if (layoutArcadeGameOver.btnRetry.onClick) {
				// Retry restarts from level 1 with 10 touches and a zero score.
				newArcadeRun();
			} else if (layoutArcadeGameOver.btnRateTheGame.onClick) {
				Game.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + Game.getContext().getPackageName())));
			}
			return;
		}
		if (gameMode == Enums.enumGameMode.puzzle) {
			btnHint.onAction();
			if (btnHint.onClick) {
				call(1);
			}
		}

		int col = MathUtils.Int(Game.tapX / cell()), row = MathUtils.Int((Game.tapY - top()) / cell());
		// Taps count only on a bubble inside the board, with touches left and no shots flying.
		if (Game.tapped && isBubblesReady() && touches > 0 && col >= 0 && col < COLS && row >= 0 && row < ROWS
				&& board[row * COLS + col] != null) {
			touches--;
			// Each tap starts a new chain, so scoring ranks begin again at 1.
			chain = 0;
			if (layoutTutorialEx.isReady()) layoutTutorialEx.onLeave();
			grow(col, row);
		}
		// Runs even without a tap; a tap's burst adds shots before this call, so they move in the
		// same action.
		moveProjectiles();

		// A win is tested first, so clearing with the last touch counts as cleared. Each outcome
		// opens a layout or reloads the level, so this check does not fire again next action.
		if (isBubblesReady()) {
			boolean empty = true;
			for (Bubble b : board) {
				empty &= b == null;
			}
			if (empty) {
				onCleared();
			} else if (touches == 0) {
				onFailed();
			}
		}
	}

	@Override
	public void onRender() {
		if (!isEnabled()) {
			return;
		}
		FixedBackground.onRender();
		for (BubbleBackground b : bubbleBackgrounds) {
			b.onRender();
		}
		for (Bubble b : board) {
			if (b != null) b.onRender();
		}
		Bitmap shot = Game.getBitmap(68);
		for (Projectile p : projectiles) {
			// The shot is centred on its point and shifted down by the top bar.
			Game.drawBitmap(shot, p.x - shot.getWidth() / 2f, top() + p.y - shot.getHeight() / 2f);
		}
		explosions.onRender();
		App.stars.onRender();

		Game.drawRect(0, 0, Game.mBufferWidth, top(), App.pBars);
		int level = gameMode == Enums.enumGameMode.arcade ? arcadeLevel : CurrentLevelPuzzleIndex + 1;
		// A cleared board's score is in ScoreTotal already.
		int score = layoutPuzzleGoodJobEx.isReady() || layoutArcadeScore.isReady() ? ScoreTotal : ScoreTotal + ScoreLevel;
		drawScoreText(text(R.string.bar_level, level), LayoutUtils.s(4));
		drawScoreText(text(R.string.bar_score, score), LayoutUtils.s(64));
		drawScoreText(text(R.string.bar_touches, touches), LayoutUtils.s(144));
		if (gameMode == Enums.enumGameMode.puzzle) {
			btnHint.onRender();
		}

		if (layoutTutorialEx.isReady()) layoutTutorialEx.onRender();
		if (layoutPuzzleGoodJobEx.isReady()) layoutPuzzleGoodJobEx.onRender();
		if (layoutArcadeScore.isReady()) layoutArcadeScore.onRender();
		if (layoutArcadeGameOver.isReady()) layoutArcadeGameOver.onRender();
		AdMask.onRender();
	}

	/** Top bar text, in the red pair when one touch is left. */
	private static void drawScoreText(String text, int x) {
		Paint stroke = touches == 1 ? App.pScoreTextRed1 : App.pScoreText1;
		Paint fill = touches == 1 ? App.pScoreTextRed2 : App.pScoreText2;
		Game.drawText(text, x, LayoutUtils.s(28), stroke);
		Game.drawText(text, x, LayoutUtils.s(28), fill);
	}

	@Override
	public void onBackButton() {
		// Back leaves arcade for the mode choice and puzzle for the level list.
		Game.setStage(gameMode == Enums.enumGameMode.arcade ? App.GAME_MODE_GAME_TYPE : App.GAME_MODE_LEVEL_SELECT);
	}

	/** Lists the level's solutions. */
	@Override
	public void onCall(int actionId) {
		// Any actionId shows the same dialog, built from the solution loaded with the level.
		new AlertDialog.Builder(Game.getContext()).setAdapter(new SolutionAdapter(Game.getContext(), solution), null).show();
	}
}
