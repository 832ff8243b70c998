package app.chat.smiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.ImageSpanCentered;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one shared table of chat smileys and converts between their codes, their typed aliases and
 * their images. The constructor fills the ordered smileys list, then indexes it by code and by
 * alias; every lookup reads those two maps. Images come either from each Smile's own
 * createDrawable, through getSmileySpan, or from getDrawable, which caches one Drawable per code
 * and pixel size behind soft references. unknown is kept outside the list and both maps.
 */
public class SmileyRegistry {

	/**
	 * Built when the class is first loaded; the field is public and not final, so getSmileySpan
	 * uses whatever instance it holds at call time.
	 */
	public static SmileyRegistry instance = new SmileyRegistry();

	/**
	 * Raw List of Smile in the order entries are added, which is not code order: <s#006> is added
	 * before <s#005>.
	 */
	public final List smileys = new ArrayList();
	/**
	 * Not added to the list or either map, so no code or alias lookup ever returns it; callers
	 * pass it in as a default.
	 */
	public final Smile unknown;


	/**
	 * Maps code to Smile; the types are raw, so each read needs a cast.
	 */
	private final Map smileysByCode = new HashMap();
	/**
	 * Maps alias text to Smile with exact, case-sensitive matching, so ":S" and ":s" hit different
	 * smileys and " <3 " only matches with its surrounding spaces.
	 */
	private final Map smileysByAlias = new HashMap();

	/**
	 * Builds a centered image span for a smiley code at the given size, using a fresh Drawable
	 * from Smile.createDrawable rather than the cache below. An unknown code gives null.
	 */
	public static ImageSpan getSmileySpan(String code, int size) {
		Smile smile = instance.findSmiley(code);
		ImageSpan span = null;
		if (smile != null)
			span = new ImageSpanCentered(smile.createDrawable(ContextHelper.getContext(), size));
		return span;
	}

	/**
	 * Two-level cache: smiley code to a map of size to a SoftReference of the Drawable. Entries
	 * are never removed; only the referenced Drawables can be reclaimed by the garbage collector.
	 */
	public Map drawableCache = new HashMap();

	/**
	 * Instance field initializers, including the three collections, run before this body, so
	 * loadSmileys can fill them; drawableCache is ready too, even though it is declared further up
	 * than the constructor only by position.
	 */
	private SmileyRegistry() {
		unknown = new Smile("", R.drawable.ic_smiley_unknown, "ic_smiley_unknown", -1, "[unknown]");
		loadSmileys();
	}

	/**
	 * Registration order fixes the order of the smileys list; new entries must be added before the
	 * indexing loop at the end so they reach both maps.
	 */
	private void loadSmileys() {
		smileys.add(new Smile("<s#001>", R.drawable.ic_smiley_smile, "ic_smiley_smile", 128515, "(happy)", "(smile)", ":)", ":-)"));
		smileys.add(new Smile("<s#002>", R.drawable.ic_smiley_grin, "ic_smiley_grin", 128512, "(grin)", ":D", ":-D"));
		smileys.add(new Smile("<s#003>", R.drawable.ic_smiley_wink, "ic_smiley_wink", 128521, "(wink)", ";)", ";-)"));
		smileys.add(new Smile("<s#004>", R.drawable.ic_smiley_laugh, "ic_smiley_laugh", 128518, "(lol)", "(laugh)", ":))"));
		smileys.add(new Smile("<s#006>", R.drawable.ic_smiley_straight_face, "ic_smiley_straight_face", 128533, "(confused)", "(unsure)", ":-/", ": /"));
		smileys.add(new Smile("<s#005>", R.drawable.ic_smiley_hold_laughter, "ic_smiley_hold_laughter", 128516, "(chuckle)", "(giggle)", ";))"));
		smileys.add(new Smile("<s#007>", R.drawable.ic_smiley_sad, "ic_smiley_sad", 128557, "(sad)", ":(", ":-("));
		smileys.add(new Smile("<s#008>", R.drawable.ic_smiley_angry, "ic_smiley_angry", 128545, "(angry)", "X("));
		smileys.add(new Smile("<s#009>", R.drawable.ic_smiley_shy, "ic_smiley_shy", 128522, "(shy)", ":\">"));
		smileys.add(new Smile("<s#010>", R.drawable.ic_smiley_tongue_out, "ic_smiley_tongue_out", 128540, "(tongue)", ":P", ":-P", ":p", ":-p"));

		smileys.add(new Smile("<s#011>", R.drawable.ic_smiley_clap, "ic_smiley_clap", 128079, "(clap)", "=D>"));
		smileys.add(new Smile("<s#059>", R.drawable.ic_smiley_tears_of_laughter, "ic_smiley_tears_of_laughter", 128514, "(funny tears)"));
		smileys.add(new Smile("<s#070>", R.drawable.ic_smiley_nervous, "ic_smiley_nervous", 128531, "(nervous)"));
		smileys.add(new Smile("<s#012>", R.drawable.ic_smiley_scared, "ic_smiley_scared", 128560, "(scared)", ":=S", ":S"));
		smileys.add(new Smile("<s#032>", R.drawable.ic_smiley_sobbing, "ic_smiley_sobbing", 128547, "(sob)"));
		smileys.add(new Smile("<s#014>", R.drawable.ic_smiley_cry, "ic_smiley_cry", 128534, "(cry)", ";(", ";-(", ";_(", ";'("));
		smileys.add(new Smile("<s#019>", R.drawable.ic_smiley_puzzled, "ic_smiley_puzzled", 10067, "(puzzled)", "(?)", "#-o"));
		smileys.add(new Smile("<s#021>", R.drawable.ic_smiley_wave, "ic_smiley_wave", 128075, "(hi)", "(bye)", "(wave)", ":-h"));
		smileys.add(new Smile("<s#022>", R.drawable.ic_smiley_hand_up, "ic_smiley_hand_up", 9995, "(me)"));
		smileys.add(new Smile("<s#073>", R.drawable.ic_smiley_evil_grin, "ic_smiley_evil_grin", -1, "(evil grin)"));
		smileys.add(new Smile("<s#084>", R.drawable.ic_smiley_blushing, "ic_smiley_blushing", 128522, "(blush)"));
		smileys.add(new Smile("<s#025>", R.drawable.ic_smiley_hug, "ic_smiley_hug", -1, "(hug)", ">:D<"));
		smileys.add(new Smile("<s#028>", R.drawable.ic_smiley_puppy_eye_please, "ic_smiley_puppy_eye_please", 128591, "(please)", " :3 "));
		smileys.add(new Smile("<s#013>", R.drawable.ic_smiley_shocked, "ic_smiley_shocked", 128561, "(shocked)", ":O", "O_O"));
		smileys.add(new Smile("<s#085>", R.drawable.ic_smiley_im_not_worthy, "ic_smiley_im_not_worthy", -1, "(not worthy)"));
		smileys.add(new Smile("<s#068>", R.drawable.ic_smiley_nosebleed, "ic_smiley_nosebleed", -1, "(nose bleed)"));
		smileys.add(new Smile("<s#026>", R.drawable.ic_smiley_love, "ic_smiley_love", 128525, "(love)", ":x"));
		smileys.add(new Smile("<s#020>", R.drawable.ic_smiley_kiss, "ic_smiley_kiss", 128536, "(kiss)", "(xo)", ":*"));
		smileys.add(new Smile("<s#027>", R.drawable.ic_smiley_shades, "ic_smiley_shades", 128526, "(shades)", "(sunglasses)", "B-)"));
		smileys.add(new Smile("<s#066>", R.drawable.ic_smiley_fear, "ic_smiley_fear", 128545, "(terror)"));
		smileys.add(new Smile("<s#079>", R.drawable.ic_smiley_umm, "ic_smiley_umm", -1, "(ummm)"));
		smileys.add(new Smile("<s#060>", R.drawable.ic_smiley_think, "ic_smiley_think", -1, "(thinking)"));
		smileys.add(new Smile("<s#077>", R.drawable.ic_smiley_evil_stare, "ic_smiley_evil_stare", -1, "(evil stare)"));
		smileys.add(new Smile("<s#063>", R.drawable.ic_smiley_lecture, "ic_smiley_lecture", -1, "(no-no)"));
		smileys.add(new Smile("<s#017>", R.drawable.ic_smiley_shake_head, "ic_smiley_shake_head", 128530, "(wasntme)", "(wm)", "^#(^"));
		smileys.add(new Smile("<s#018>", R.drawable.ic_smiley_judging, "ic_smiley_judging", 128533, "(judging)", ":|", "o.O", "@_@"));
		smileys.add(new Smile("<s#083>", R.drawable.ic_smiley_no_idea, "ic_smiley_no_idea", -1, "(no idea)"));
		smileys.add(new Smile("<s#023>", R.drawable.ic_smiley_sleepy, "ic_smiley_sleepy", 128529, "(snooze)", "|-)", "|=)"));
		smileys.add(new Smile("<s#024>", R.drawable.ic_smiley_sleep, "ic_smiley_sleep", 128564, "(zz)", "(sleep)"));
		smileys.add(new Smile("<s#078>", R.drawable.ic_smiley_dizzy, "ic_smiley_dizzy", 128565, "(dizzy)"));
		smileys.add(new Smile("<s#081>", R.drawable.ic_smiley_mad, "ic_smiley_mad", 128545, "(mad)"));
		smileys.add(new Smile("<s#016>", R.drawable.ic_smiley_snort, "ic_smiley_snort", 128548, "(snort)"));
		smileys.add(new Smile("<s#074>", R.drawable.ic_smiley_shout, "ic_smiley_shout", -1, "(scold)"));
		smileys.add(new Smile("<s#061>", R.drawable.ic_smiley_tantrum, "ic_smiley_tantrum", 128555, "(tantrum)"));
		smileys.add(new Smile("<s#029>", R.drawable.ic_smiley_fight, "ic_smiley_fight", 128544, "(fight)", ">:(", "X-("));
		smileys.add(new Smile("<s#065>", R.drawable.ic_smiley_hit, "ic_smiley_hit", -1, "(get hit)"));
		smileys.add(new Smile("<s#082>", R.drawable.ic_smiley_snub, "ic_smiley_snub", -1, "(snub)"));
		smileys.add(new Smile("<s#064>", R.drawable.ic_smiley_nauseous, "ic_smiley_nauseous", -1, "(nauseous)"));
		smileys.add(new Smile("<s#033>", R.drawable.ic_smiley_vomit, "ic_smiley_vomit", 128567, "(puke)", ":&", ":-&"));
		smileys.add(new Smile("<s#030>", R.drawable.ic_smiley_quiet, "ic_smiley_quiet", 128566, "(quiet)", ":-$"));
		smileys.add(new Smile("<s#031>", R.drawable.ic_smiley_whistling, "ic_smiley_whistling", 128538, "(whistle)", ":-\"", ":\""));
		smileys.add(new Smile("<s#058>", R.drawable.ic_smiley_devil, "ic_smiley_devil", 128520, "(devil)"));
		smileys.add(new Smile("<s#069>", R.drawable.ic_smiley_sick, "ic_smiley_sick", 128567, "(sick)"));
		smileys.add(new Smile("<s#075>", R.drawable.ic_smiley_pick_nose, "ic_smiley_pick_nose", 128067, "(pick nose)"));
		smileys.add(new Smile("<s#015>", R.drawable.ic_smiley_worried, "ic_smiley_worried", 128531, "(worried)", ":-s", ":s"));
		smileys.add(new Smile("<s#034>", R.drawable.ic_smiley_thumbs_up, "ic_smiley_thumbs_up", 128077, "(Y)", "(y)"));
		smileys.add(new Smile("<s#036>", R.drawable.ic_smiley_2_thumbs_up, "ic_smiley_2_thumbs_up", -1, "(YY)", "(yy)"));
		smileys.add(new Smile("<s#035>", R.drawable.ic_smiley_thumbs_down, "ic_smiley_thumbs_down", 128078, "(N)", "(n)"));
		smileys.add(new Smile("<s#037>", R.drawable.ic_smiley_hand_shake, "ic_smiley_hand_shake", -1, "(handshake)"));
		smileys.add(new Smile("<s#038>", R.drawable.ic_smiley_okay, "ic_smiley_okay", 128076, "(ok)"));
		smileys.add(new Smile("<s#039>", R.drawable.ic_smiley_peace, "ic_smiley_peace", 9996, "(peace)", ">-"));
		smileys.add(new Smile("<s#040>", R.drawable.ic_smiley_cross_fingers, "ic_smiley_cross_fingers", -1, "(cross)", "(yn)"));
		smileys.add(new Smile("<s#041>", R.drawable.ic_smiley_pray, "ic_smiley_pray", 128591, "(pray)", "[-O<"));
		smileys.add(new Smile("<s#042>", R.drawable.ic_smiley_hi_5, "ic_smiley_hi_5", 9995, "(hi5)"));
		smileys.add(new Smile("<s#043>", R.drawable.ic_smiley_greet, "ic_smiley_greet", -1, "(greet)"));
		smileys.add(new Smile("<s#046>", R.drawable.ic_smiley_pinky, "ic_smiley_pinky", -1, "(promise)", "(pinky)"));
		smileys.add(new Smile("<s#045>", R.drawable.ic_smiley_pinky_swear, "ic_smiley_pinky_swear", -1, "(swear)"));
		smileys.add(new Smile("<s#047>", R.drawable.ic_smiley_punch, "ic_smiley_punch", 128074, "(punch)"));
		smileys.add(new Smile("<s#067>", R.drawable.ic_smiley_idea, "ic_smiley_idea", 9757, "(idea)"));
		smileys.add(new Smile("<s#044>", R.drawable.ic_smiley_come, "ic_smiley_come", -1, "(come)"));
		smileys.add(new Smile("<s#072>", R.drawable.ic_smiley_muscle, "ic_smiley_muscle", 128170, "(strong)"));
		smileys.add(new Smile("<s#048>", R.drawable.ic_smiley_heart, "ic_smiley_heart", 10084, "(heart)", "(L)", " <3 "));
		smileys.add(new Smile("<s#071>", R.drawable.ic_smiley_brokenheart, "ic_smiley_brokenheart", 128148, "(heartbreak)"));
		smileys.add(new Smile("<s#049>", R.drawable.ic_smiley_rose, "ic_smiley_rose", 127801, "(rose)", "@};-", "@>-"));
		smileys.add(new Smile("<s#050>", R.drawable.ic_smiley_lips, "ic_smiley_lips", 128068, "(lips)"));
		smileys.add(new Smile("<s#051>", R.drawable.ic_smiley_lipstick_mark, "ic_smiley_lipstick_mark", 128139, "(lipstickmark)"));
		smileys.add(new Smile("<s#052>", R.drawable.ic_smiley_lipstick, "ic_smiley_lipstick", 128132, "(lipstick)"));
		smileys.add(new Smile("<s#062>", R.drawable.ic_smiley_cheers, "ic_smiley_cheers", 127867, "(cheers)"));
		smileys.add(new Smile("<s#053>", R.drawable.ic_smiley_coffee, "ic_smiley_coffee", 127861, "(coffee)", "(c)", "(C)", "~0)"));
		smileys.add(new Smile("<s#054>", R.drawable.ic_smiley_party, "ic_smiley_party", 127881, "(party)", "<:-P"));
		smileys.add(new Smile("<s#055>", R.drawable.ic_smiley_cake, "ic_smiley_cake", 127856, "(cake)"));
		smileys.add(new Smile("<s#056>", R.drawable.ic_smiley_money, "ic_smiley_money", 128176, "(money)", "($)", "($$)"));
		smileys.add(new Smile("<s#057>", R.drawable.ic_smiley_gift, "ic_smiley_gift", 127873, "(gift)"));
		smileys.add(new Smile("<s#076>", R.drawable.ic_smiley_night, "ic_smiley_night", 127747, "(night)"));
		smileys.add(new Smile("<s#080>", R.drawable.ic_smiley_poop, "ic_smiley_poop", -1, "(poop)"));

		// The unchecked cast is needed because smileys is a raw List. A later put with the same
		// code or alias replaces the earlier one, so a repeated alias would map to whichever
		// smiley is registered last.
		for (Smile smiley : (List<Smile>) smileys) {
			smileysByCode.put(smiley.name, smiley);
			for (String alias : smiley.aliases) {
				smileysByAlias.put(alias, smiley);
			}
		}
	}

	/**
	 * Sets square bounds of size by size pixels from the origin on the image that ContextHelper
	 * returns for the resource id.
	 */
	private Drawable createDrawable(Context context, int id, int size) {
		Drawable drawable = ContextHelper.getDrawable(id);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}

	/**
	 * Returns the cached Drawable for this smiley and size while its soft reference still holds
	 * one; otherwise it builds a new one, using smiley.category as the resource id, and caches it.
	 * For example, two calls for the same smiley at size 48 return one shared instance unless
	 * memory pressure cleared it in between, so callers share its bounds and state.
	 */
	public Drawable getDrawable(Context context, Smile smiley, int size) {
		Map sizes = (Map) drawableCache.get(smiley.name);
		// The first request for this code creates its size map.
		if (sizes == null) {
			sizes = new HashMap();
			drawableCache.put(smiley.name, sizes);
		}
		// size is boxed to an Integer key, so each distinct pixel size gets its own slot.
		SoftReference ref = (SoftReference) sizes.get(size);
		Drawable drawable;
		if (ref != null) {
			drawable = (Drawable) ref.get();
			if (drawable != null) {
				return drawable;
			}
		}
		// A cleared or missing reference falls through to here, and the slot is overwritten with a
		// fresh SoftReference.
		drawable = createDrawable(context, smiley.category, size);
		sizes.put(size, new SoftReference(drawable));
		return drawable;
	}

	/**
	 * Code lookup that returns null for an unknown code.
	 */
	public Smile findSmiley(String name) {
		return findSmileyOrDefault(name, null);
	}

	/**
	 * Looks up by code only, not by alias; passing unknown as the default gives a non-null result
	 * for any input.
	 */
	public Smile findSmileyOrDefault(String name, Smile defaultSmiley) {
		Smile smile = (Smile) smileysByCode.get(name);
		return smile != null ? smile : defaultSmiley;
	}

	/**
	 * Converts exact alias text to its smiley code; anything else, including a code itself, comes
	 * back unchanged.
	 */
	public String toSmileyCode(String text) {
		Smile smile = (Smile) smileysByAlias.get(text);
		return smile != null ? smile.name : text;
	}

	/**
	 * Works the other way from toSmileyCode: a known code gives that smiley's first alias, and an
	 * unknown code gives the default's first alias, or the input itself when no default is passed.
	 */
	public String resolveSmileyText(String text, Smile defaultSmiley) {
		Smile smile = (Smile) smileysByCode.get(text);
		if (smile == null) {
			if (defaultSmiley != null) {
				return defaultSmiley.aliases[0];
			}
		} else {
			return smile.aliases[0];
		}
		return text;
	}

	/**
	 * Returns the smiley's emojiText for a known code and the code itself otherwise; no default is
	 * applied here.
	 */
	public String getSmileyLabel(String smileyCode) {
		Smile smile = (Smile) smileysByCode.get(smileyCode);
		return smile != null ? smile.emojiText : smileyCode;
	}
}
