/*
 * Builds one App Inventor screen on Form and runs it through the YAIL runtime. Depending on the
 * start value, the screen lists favourite songs read from a TinyDB, loads a privacy-policy web
 * page, or shows neither. run(CallContext) declares the screen's global, form properties, two
 * event handlers and four components. It applies each of these at once when the REPL flag is set,
 * and otherwise queues them on the instance lists. $define then runs it, registers queued events,
 * creates the components, evaluates globals, forces the deferred property setter, runs each
 * component's style thunk and calls Initialize on each component. Extra$frame maps the selectors
 * built in the constructor back to the methods here, and dispatchEvent routes component events to
 * handlers bound by symbol in the form environment.
 */
package io.zaldatec.nishan_babaji.Guichord_kokborok;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.MakeroidListViewImageText;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Each instance is one screen. run() drives run(CallContext) with its output discarded, and
 * $define, also reachable as selector 18 through Extra$frame, builds the live screen from what run
 * queued.
 */
public class Extra extends Form implements Runnable {
    /**
     * Holds the screen only after $define has wired it; run(CallContext) resets it to null first.
     */
    public static Extra Extra;
    /**
     * These static thunks are zero-argument ModuleMethods that each new instance's constructor
     * reassigns, so they refer to the frame of the most recently constructed screen.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod favoriteNamespaceThunk1 = null;
    static ModuleMethod emptyListThunk = null;
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod listViewStyleThunk = null;
    static ModuleMethod listViewStyleThunk1 = null;
    static ModuleMethod privacyStyleThunk = null;
    static ModuleMethod privacyStyleThunk1 = null;
    static ModuleMethod favoriteNamespaceThunk = null;
    /**
     * One-argument procedure handed to yailForEach in Extra$Initialize; selector 21 sends each tag
     * to addFavoriteItem.
     */
    static ModuleMethod addFavoriteItemProc = null;
    /**
     * Symbols are built once in the static block. SYM_ names are looked up in the form
     * environment, PROP_ names are component properties, METHOD_ names are component methods, and
     * TYPE_ names tell the runtime which type to coerce a value to.
     */
    static final SimpleSymbol TYPE_LIST;
    static final SimpleSymbol TYPE_ANY;
    static final SimpleSymbol SYM_PROC;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    /**
     * Component class names as text. The _REPL copies go to addComponentWithinRepl and the others
     * into components$Mnto$Mncreate, where $define instantiates the class by this name.
     */
    static final FString NOTIFIER_TYPE;
    static final FString NOTIFIER_TYPE_REPL;
    static final FString TINYDB_TYPE;
    static final SimpleSymbol PROP_NAMESPACE;
    static final FString TINYDB_TYPE_REPL;
    static final FString WEBVIEWER_TYPE;
    /**
     * ZoomPercent applied to the privacy-policy web viewer by both of its style thunks.
     */
    static final IntNum PRIVACY_POLICY_ZOOM;
    static final SimpleSymbol PROP_ZOOM_PERCENT;
    static final SimpleSymbol PROP_ZOOM_DISPLAY;
    static final FString WEBVIEWER_TYPE_REPL;
    static final SimpleSymbol EVENT_CLICK;
    static final SimpleSymbol SYM_LIST_VIEW_CLICK;
    static final SimpleSymbol TYPE_TEXT;
    /**
     * TYPES_ lists hold one type name per argument of a YAIL primitive or component call, in call
     * order. For example, TYPES_ADD_SONG_ITEM lists text three times for AddItem's three
     * arguments, and TYPES_SELECT_TITLE lists list, then number, for select list item.
     */
    static final PairWithPosition TYPES_OPEN_SCREEN;
    static final SimpleSymbol TYPE_NUMBER;
    static final PairWithPosition TYPES_SELECT_CLICKED_ITEM;
    static final PairWithPosition TYPES_ADD;
    /**
     * Added to the clicked position before the favourites list is indexed; e.g. position 2 selects
     * item 3.
     */
    static final IntNum ONE;
    static final SimpleSymbol SYM_POSITION;
    static final FString LIST_VIEW_TYPE;
    static final IntNum LIST_VIEW_TITLE_COLOR;
    static final SimpleSymbol PROP_TITLE_COLOR;
    static final IntNum LIST_VIEW_WIDTH;
    static final SimpleSymbol PROP_WIDTH;
    static final IntNum LIST_VIEW_BACKGROUND_COLOR;
    static final FString LIST_VIEW_TYPE_REPL;
    static final SimpleSymbol EVENT_INITIALIZE;
    static final SimpleSymbol SYM_INITIALIZE;
    static final PairWithPosition TYPES_GO_TO_URL;
    static final SimpleSymbol METHOD_GO_TO_URL;
    static final PairWithPosition TYPES_EQUALS_PRIVACY_POLICY;
    static final PairWithPosition TYPES_ADD_EMPTY_ITEM;
    static final PairWithPosition TYPES_LOG_INFO;
    static final SimpleSymbol METHOD_LOG_INFO;
    static final SimpleSymbol SYM_NOTIFIER1;
    static final PairWithPosition TYPES_EQUALS_ZERO;
    static final IntNum ZERO;
    static final PairWithPosition TYPES_LENGTH;
    static final SimpleSymbol METHOD_GET_TAGS;
    static final PairWithPosition TYPES_ADD_SONG_ITEM;
    static final PairWithPosition TYPES_SELECT_SUBTITLE;
    /**
     * THREE and FOUR are the fields picked from a split favourite value for a row's title and
     * subtitle.
     */
    static final IntNum FOUR;
    static final PairWithPosition TYPES_SPLIT_SUBTITLE;
    static final PairWithPosition TYPES_GET_SUBTITLE;
    static final PairWithPosition TYPES_SELECT_TITLE;
    static final IntNum THREE;
    static final PairWithPosition TYPES_SPLIT_TITLE;
    static final PairWithPosition TYPES_GET_TITLE;
    static final SimpleSymbol METHOD_ADD_ITEM;
    static final PairWithPosition TYPES_ADD_TO_LIST;
    static final PairWithPosition TYPES_SPLIT_ITEM;
    static final PairWithPosition TYPES_GET_ITEM;
    static final SimpleSymbol SYM_ITEM;
    static final SimpleSymbol METHOD_GET_VALUE;
    static final SimpleSymbol SYM_FAVORITE_LIST;
    static final SimpleSymbol METHOD_CLEAR_LIST;
    static final PairWithPosition TYPES_EQUALS_FAVOURITE;
    static final SimpleSymbol SYM_LIST_VIEW;
    static final SimpleSymbol PROP_VISIBLE;
    static final SimpleSymbol SYM_PRIVACY_POLICY;
    static final SimpleSymbol PROP_TITLE;
    static final SimpleSymbol TYPE_BOOLEAN;
    static final SimpleSymbol PROP_SHOW_OPTIONS_MENU;
    static final IntNum FORM_PRIMARY_COLOR_DARK;
    static final SimpleSymbol PROP_PRIMARY_COLOR_DARK;
    static final IntNum FORM_PRIMARY_COLOR;
    static final SimpleSymbol PROP_PRIMARY_COLOR;
    static final SimpleSymbol PROP_OPEN_SCREEN_ANIMATION;
    static final SimpleSymbol PROP_CLOSE_SCREEN_ANIMATION;
    static final IntNum FORM_BACKGROUND_COLOR;
    static final SimpleSymbol PROP_BACKGROUND_COLOR;
    static final SimpleSymbol PROP_APP_NAME;
    static final SimpleSymbol PROP_APP_ID;
    /**
     * Name of the screen's one global: a YAIL list that starts empty, gains one split favourite
     * per tag in addFavoriteItem, and is indexed by the list view's Click handler.
     */
    static final SimpleSymbol GLOBAL_TINY_BD;
    /**
     * *the-null-value* is queued as a global in $define and bound to what nullValue returns.
     */
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_EXTRA;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields start null and are filled by $define through SlotSet. SlotSet uses the
     * component's symbol as the field name, so each field name must equal its symbol exactly.
     */
    public TinyDB Favorite_List;
    public MakeroidListViewImageText List_View_Image_and_Text1;
    public Notifier Notifier1;
    public WebViewer Privacy_Policy;
    /**
     * Queues filled by run when the REPL flag is off. Each add method conses onto the front, so
     * $define reverses the component, global and after-creation lists to get back run's order,
     * while events are registered in reverse order.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Created by run and named after the screen symbol: the form environment as Extra, the global
     * one as Extra-global-vars.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Instance procedures exposed to Scheme; the selector each is built with decides which case of
     * Extra$frame runs it.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Extra$Initialize;
    public final ModuleMethod List_View_Image_and_Text1$Click;

    static {
        try {
            // readResolve maps each newly built symbol to its shared interned instance, so these
            // compare by identity with the same names used elsewhere.
            TYPE_LIST = (SimpleSymbol)(new SimpleSymbol("list")).readResolve();
            TYPE_ANY = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
            SYM_PROC = (SimpleSymbol)(new SimpleSymbol("proc")).readResolve();
            SYM_LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
            SYM_SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
            SYM_GET_SIMPLE_NAME = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
            NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            TINYDB_TYPE = new FString("com.google.appinventor.components.runtime.TinyDB");
            PROP_NAMESPACE = (SimpleSymbol)(new SimpleSymbol("Namespace")).readResolve();
            TINYDB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.TinyDB");
            WEBVIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            PRIVACY_POLICY_ZOOM = IntNum.make(180);
            PROP_ZOOM_PERCENT = (SimpleSymbol)(new SimpleSymbol("ZoomPercent")).readResolve();
            PROP_ZOOM_DISPLAY = (SimpleSymbol)(new SimpleSymbol("ZoomDisplay")).readResolve();
            WEBVIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            EVENT_CLICK = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
            SYM_LIST_VIEW_CLICK = (SimpleSymbol)(new SimpleSymbol("List_View_Image_and_Text1$Click")).readResolve();
            TYPE_TEXT = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
            TYPES_OPEN_SCREEN = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147769), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147763);
            TYPE_NUMBER = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
            TYPES_SELECT_CLICKED_ITEM = PairWithPosition.make(TYPE_LIST, PairWithPosition.make(TYPE_NUMBER, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147733), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147727);
            TYPES_ADD = PairWithPosition.make(TYPE_NUMBER, PairWithPosition.make(TYPE_NUMBER, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147711), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 147703);
            ONE = IntNum.make(1);
            SYM_POSITION = (SimpleSymbol)(new SimpleSymbol("$position")).readResolve();
            LIST_VIEW_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidListViewImageText");
            // The second word is left at 0, which makes IntNum read word 0 as an unsigned 32-bit
            // value, so a negative int here yields a positive number rather than a negative one.
            int[] titleColorWords = new int[2];
            titleColorWords[0] = -1;
            LIST_VIEW_TITLE_COLOR = IntNum.make(titleColorWords);
            PROP_TITLE_COLOR = (SimpleSymbol)(new SimpleSymbol("TitleColor")).readResolve();
            LIST_VIEW_WIDTH = IntNum.make(-1100);
            PROP_WIDTH = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
            int[] listBackgroundWords = new int[2];
            listBackgroundWords[0] = -16777216;
            LIST_VIEW_BACKGROUND_COLOR = IntNum.make(listBackgroundWords);
            LIST_VIEW_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidListViewImageText");
            EVENT_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
            SYM_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Extra$Initialize")).readResolve();
            TYPES_GO_TO_URL = PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96949);
            METHOD_GO_TO_URL = (SimpleSymbol)(new SimpleSymbol("GoToUrl")).readResolve();
            TYPES_EQUALS_PRIVACY_POLICY = PairWithPosition.make(TYPE_ANY, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96535), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96530);
            TYPES_ADD_EMPTY_ITEM = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96355), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96350), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96344);
            TYPES_LOG_INFO = PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96190);
            METHOD_LOG_INFO = (SimpleSymbol)(new SimpleSymbol("LogInfo")).readResolve();
            SYM_NOTIFIER1 = (SimpleSymbol)(new SimpleSymbol("Notifier1")).readResolve();
            TYPES_EQUALS_ZERO = PairWithPosition.make(TYPE_ANY, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96063), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96058);
            ZERO = IntNum.make(0);
            TYPES_LENGTH = PairWithPosition.make(TYPE_LIST, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 96029);
            METHOD_GET_TAGS = (SimpleSymbol)(new SimpleSymbol("GetTags")).readResolve();
            TYPES_ADD_SONG_ITEM = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95757), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95752), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95746);
            TYPES_SELECT_SUBTITLE = PairWithPosition.make(TYPE_LIST, PairWithPosition.make(TYPE_NUMBER, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95716), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95710);
            FOUR = IntNum.make(4);
            TYPES_SPLIT_SUBTITLE = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95691), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95685);
            TYPES_GET_SUBTITLE = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95673), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95667);
            TYPES_SELECT_TITLE = PairWithPosition.make(TYPE_LIST, PairWithPosition.make(TYPE_NUMBER, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95428), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95422);
            THREE = IntNum.make(3);
            TYPES_SPLIT_TITLE = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95403), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95397);
            TYPES_GET_TITLE = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95385), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95379);
            METHOD_ADD_ITEM = (SimpleSymbol)(new SimpleSymbol("AddItem")).readResolve();
            TYPES_ADD_TO_LIST = PairWithPosition.make(TYPE_LIST, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95051), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95045);
            TYPES_SPLIT_ITEM = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_TEXT, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95027), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95021);
            TYPES_GET_ITEM = PairWithPosition.make(TYPE_TEXT, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95009), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 95003);
            SYM_ITEM = (SimpleSymbol)(new SimpleSymbol("$item")).readResolve();
            METHOD_GET_VALUE = (SimpleSymbol)(new SimpleSymbol("GetValue")).readResolve();
            SYM_FAVORITE_LIST = (SimpleSymbol)(new SimpleSymbol("Favorite_List")).readResolve();
            METHOD_CLEAR_LIST = (SimpleSymbol)(new SimpleSymbol("ClearList")).readResolve();
            TYPES_EQUALS_FAVOURITE = PairWithPosition.make(TYPE_ANY, PairWithPosition.make(TYPE_ANY, LList.Empty, "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 94508), "/tmp/1555836305461_0.2809478483199416-0/youngandroidproject/../src/io/zaldatec/sample_user/Guichord_kokborok/Extra.yail", 94503);
            SYM_LIST_VIEW = (SimpleSymbol)(new SimpleSymbol("List_View_Image_and_Text1")).readResolve();
            PROP_VISIBLE = (SimpleSymbol)(new SimpleSymbol("Visible")).readResolve();
            SYM_PRIVACY_POLICY = (SimpleSymbol)(new SimpleSymbol("Privacy_Policy")).readResolve();
            PROP_TITLE = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
            TYPE_BOOLEAN = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
            PROP_SHOW_OPTIONS_MENU = (SimpleSymbol)(new SimpleSymbol("ShowOptionsMenu")).readResolve();
            int[] primaryDarkWords = new int[2];
            primaryDarkWords[0] = -8825528;
            FORM_PRIMARY_COLOR_DARK = IntNum.make(primaryDarkWords);
            PROP_PRIMARY_COLOR_DARK = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
            int[] primaryWords = new int[2];
            primaryWords[0] = -11979989;
            FORM_PRIMARY_COLOR = IntNum.make(primaryWords);
            PROP_PRIMARY_COLOR = (SimpleSymbol)(new SimpleSymbol("PrimaryColor")).readResolve();
            PROP_OPEN_SCREEN_ANIMATION = (SimpleSymbol)(new SimpleSymbol("OpenScreenAnimation")).readResolve();
            PROP_CLOSE_SCREEN_ANIMATION = (SimpleSymbol)(new SimpleSymbol("CloseScreenAnimation")).readResolve();
            int[] formBackgroundWords = new int[2];
            formBackgroundWords[0] = -16777216;
            FORM_BACKGROUND_COLOR = IntNum.make(formBackgroundWords);
            PROP_BACKGROUND_COLOR = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
            PROP_APP_NAME = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
            PROP_APP_ID = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
            GLOBAL_TINY_BD = (SimpleSymbol)(new SimpleSymbol("g$TINY_BD")).readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
            SYM_EXTRA = (SimpleSymbol)(new SimpleSymbol("Extra")).readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Converts each symbol to its name, collects the names in reverse and flips them back, then
     * joins and interns the result; e.g. the symbols foo and bar give the symbol foobar. A
     * non-symbol element fails the Symbol cast.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolArray) {
        try {
            LList symbols = LList.makeList(symbolArray, 0);
            LList names = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
            }
            // string-append is applied with the whole name list as its arguments.
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the list view's background color, width and title color when the component is created.
     * Selector 23 runs it in the REPL path, and setListViewStyle1 is the same body for the queued
     * path (selector 24).
     */
    static Object setListViewStyle() {
        runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_BACKGROUND_COLOR, LIST_VIEW_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_WIDTH, LIST_VIEW_WIDTH, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_TITLE_COLOR, LIST_VIEW_TITLE_COLOR, TYPE_NUMBER);
    }

    /**
     * Sets ZoomDisplay to false and ZoomPercent to 180 on the web viewer. Selector 26 runs it in
     * the REPL path, and setPrivacyPolicyStyle1, with the same body, runs in the queued one.
     */
    static Object setPrivacyPolicyStyle() {
        runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_ZOOM_DISPLAY, Boolean.FALSE, TYPE_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_ZOOM_PERCENT, PRIVACY_POLICY_ZOOM, TYPE_NUMBER);
    }

    /**
     * TinyDB keeps tags per namespace, so GetTags and GetValue in Extra$Initialize and
     * addFavoriteItem see only entries stored under this one. Both init paths (selectors 28 and
     * 29) set the same value.
     */
    static Object setFavoriteListNamespace() {
        return runtime.setAndCoerceProperty$Ex(SYM_FAVORITE_LIST, PROP_NAMESPACE, "Favourite", TYPE_TEXT);
    }

    /**
     * Registers the module, creates the one frame for this instance and wires every procedure to
     * it by selector. The numbers passed here are the selectors Extra$frame switches on, so
     * changing one means changing the matching case there.
     */
    public Extra() {
        ModuleInfo.register(this);
        Extra$frame frame = new Extra$frame();
        frame.$main = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
        // The unnamed thunks back the queued globals and init steps; nullValueThunk supplies
        // *the-null-value* and emptyListThunk the initial g$TINY_BD list.
        nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6952551911856831552.scm:615");
        this.$define = new ModuleMethod(frame, 18, "$define", 0);
        emptyListThunk = new ModuleMethod(frame, 19, null, 0);
        setFormPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        addFavoriteItemProc = new ModuleMethod(frame, 21, SYM_PROC, 4097);
        this.Extra$Initialize = new ModuleMethod(frame, 22, SYM_INITIALIZE, 0);
        listViewStyleThunk = new ModuleMethod(frame, 23, null, 0);
        listViewStyleThunk1 = new ModuleMethod(frame, 24, null, 0);
        this.List_View_Image_and_Text1$Click = new ModuleMethod(frame, 25, SYM_LIST_VIEW_CLICK, 16388);
        privacyStyleThunk = new ModuleMethod(frame, 26, null, 0);
        privacyStyleThunk1 = new ModuleMethod(frame, 27, null, 0);
        favoriteNamespaceThunk = new ModuleMethod(frame, 28, null, 0);
        favoriteNamespaceThunk1 = new ModuleMethod(frame, 29, null, 0);
    }

    static Object setListViewStyle1() {
        runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_BACKGROUND_COLOR, LIST_VIEW_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_WIDTH, LIST_VIEW_WIDTH, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_TITLE_COLOR, LIST_VIEW_TITLE_COLOR, TYPE_NUMBER);
    }

    static Object setPrivacyPolicyStyle1() {
        runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_ZOOM_DISPLAY, Boolean.FALSE, TYPE_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_ZOOM_PERCENT, PRIVACY_POLICY_ZOOM, TYPE_NUMBER);
    }

    /**
     * Compiled-branch copy of setFavoriteListNamespace.
     */
    static Object setFavoriteListNamespace1() {
        return runtime.setAndCoerceProperty$Ex(SYM_FAVORITE_LIST, PROP_NAMESPACE, "Favourite", TYPE_TEXT);
    }

    /**
     * Declares everything the screen needs. When the runtime's REPL flag is set, each global,
     * property, handler, event and component is applied at once, with some results written to the
     * caller's consumer. Otherwise it is queued on the instance lists for $define to apply in
     * order.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_EXTRA));
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(SYM_EXTRA), "-global-vars"});
        // A null name passes through as null rather than failing on toString.
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Extra = null;
        this.form$Mnname$Mnsymbol = SYM_EXTRA;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL path the list is made and bound right away, and the binding's value is
        // written to the consumer. In the queued path, emptyListThunk (selector 19) makes the list
        // when $define evaluates globals.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(GLOBAL_TINY_BD, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), result);
        } else {
            this.addToGlobalVars(GLOBAL_TINY_BD, emptyListThunk);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_APP_ID, "YOUR_APP_ID", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_APP_NAME, "GUITARDYNAMIC", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_BACKGROUND_COLOR, FORM_BACKGROUND_COLOR, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_CLOSE_SCREEN_ANIMATION, "slidehorizontal", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_OPEN_SCREEN_ANIMATION, "zoom", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_PRIMARY_COLOR, FORM_PRIMARY_COLOR, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_PRIMARY_COLOR_DARK, FORM_PRIMARY_COLOR_DARK, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_SHOW_OPTIONS_MENU, Boolean.FALSE, TYPE_BOOLEAN);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_TITLE, "Extra", TYPE_TEXT), result);
        } else {
            // The property setter is wrapped in a Promise and forced by $define only after
            // components exist and globals are set.
            this.addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }

        // Binds the Initialize handler under Extra$Initialize; lookupHandler finds handlers by
        // name in this same environment.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_INITIALIZE, this.Extra$Initialize);
        } else {
            this.addToFormEnvironment(SYM_INITIALIZE, this.Extra$Initialize);
        }

        // Marks Initialize on the screen for delegation, at once in the REPL or through the events
        // queue that $define registers.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Extra", "Initialize");
        } else {
            this.addToEvents(SYM_EXTRA, EVENT_INITIALIZE);
        }

        // The component fields are reset here and set again when each component is created.
        this.List_View_Image_and_Text1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the component is created at once with listViewStyleThunk; queued, it
            // waits for $define with the identical listViewStyleThunk1.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_EXTRA, LIST_VIEW_TYPE_REPL, SYM_LIST_VIEW, listViewStyleThunk), result);
        } else {
            this.addToComponents(SYM_EXTRA, LIST_VIEW_TYPE, SYM_LIST_VIEW, listViewStyleThunk1);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the Click handler the same way as Initialize, under
            // List_View_Image_and_Text1$Click.
            runtime.addToCurrentFormEnvironment(SYM_LIST_VIEW_CLICK, this.List_View_Image_and_Text1$Click);
        } else {
            this.addToFormEnvironment(SYM_LIST_VIEW_CLICK, this.List_View_Image_and_Text1$Click);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "List_View_Image_and_Text1", "Click");
        } else {
            this.addToEvents(SYM_LIST_VIEW, EVENT_CLICK);
        }

        this.Privacy_Policy = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_EXTRA, WEBVIEWER_TYPE_REPL, SYM_PRIVACY_POLICY, privacyStyleThunk), result);
        } else {
            this.addToComponents(SYM_EXTRA, WEBVIEWER_TYPE, SYM_PRIVACY_POLICY, privacyStyleThunk1);
        }

        this.Favorite_List = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_EXTRA, TINYDB_TYPE_REPL, SYM_FAVORITE_LIST, favoriteNamespaceThunk), result);
        } else {
            this.addToComponents(SYM_EXTRA, TINYDB_TYPE, SYM_FAVORITE_LIST, favoriteNamespaceThunk1);
        }

        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The notifier has no init thunk (FALSE), so $define's init loop skips it.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_EXTRA, NOTIFIER_TYPE_REPL, SYM_NOTIFIER1, Boolean.FALSE), result);
        } else {
            this.addToComponents(SYM_EXTRA, NOTIFIER_TYPE, SYM_NOTIFIER1, Boolean.FALSE);
        }

        runtime.initRuntime();
    }

    /**
     * Body of emptyListThunk: returns a new empty YAIL list for g$TINY_BD.
     */
    static Object makeYailList() throws Throwable {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    }

    /**
     * Deferred copy of the REPL property block in run, reached through setFormPropertiesThunk
     * (selector 20) when $define forces the queued Promise.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_APP_ID, "YOUR_APP_ID", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_APP_NAME, "GUITARDYNAMIC", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_BACKGROUND_COLOR, FORM_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_CLOSE_SCREEN_ANIMATION, "slidehorizontal", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_OPEN_SCREEN_ANIMATION, "zoom", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_PRIMARY_COLOR, FORM_PRIMARY_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_PRIMARY_COLOR_DARK, FORM_PRIMARY_COLOR_DARK, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_SHOW_OPTIONS_MENU, Boolean.FALSE, TYPE_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_TITLE, "Extra", TYPE_TEXT);
    }

    /**
     * Handler for the screen's Initialize event. Both views start hidden, and the screen's start
     * value, compared as text, picks at most one action. "Favourite" fills the list view from the
     * stored tags, "Privacy Policy" shows and loads the policy page, and any other value leaves the
     * screen empty.
     */
    public Object Extra$Initialize() throws Throwable {
        // Makes this form the runtime's current form before any property call, as the click
        // handler also does.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
        Object result;
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime
                .get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), "Favourite"), TYPES_EQUALS_FAVOURITE, "=") != Boolean.FALSE) {
            // The screen title changes to Favourite only in this branch.
            runtime.setAndCoerceProperty$Ex(SYM_EXTRA, PROP_TITLE, "Favourite", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_LIST_VIEW, PROP_VISIBLE, Boolean.TRUE, TYPE_BOOLEAN);
            // Cleared first so the rows added below are the only ones shown.
            runtime.callComponentMethod(SYM_LIST_VIEW, METHOD_CLEAR_LIST, LList.Empty, LList.Empty);
            // Calls addFavoriteItem once per stored tag, in the order GetTags returns them.
            runtime.yailForEach(addFavoriteItemProc, runtime.callComponentMethod(SYM_FAVORITE_LIST, METHOD_GET_TAGS, LList.Empty, LList.Empty));
            // Tags are read again to count them. With no tags, the for-each adds nothing, the
            // count is 0, and a single placeholder row is added instead.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callComponentMethod(SYM_FAVORITE_LIST, METHOD_GET_TAGS, LList.Empty, LList.Empty)), TYPES_LENGTH, "length of list"), ZERO), TYPES_EQUALS_ZERO, "=") != Boolean.FALSE) {
                runtime.callComponentMethod(SYM_NOTIFIER1, METHOD_LOG_INFO, LList.list1("Currently There Are No Songs In Favorite"), TYPES_LOG_INFO);
                // The placeholder row uses search.png and fixed text rather than a stored
                // favourite.
                result = runtime.callComponentMethod(SYM_LIST_VIEW, METHOD_ADD_ITEM, LList.list3("search.png", "SORRY", "No Song Has Been Added To Favourite List"), TYPES_ADD_EMPTY_ITEM);
            } else {
                result = Values.empty;
            }
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive
                (runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), "Privacy Policy"), TYPES_EQUALS_PRIVACY_POLICY,
                "=") != Boolean.FALSE) {
            // Shows the web viewer hidden above, then loads the page into it.
            runtime.setAndCoerceProperty$Ex(SYM_PRIVACY_POLICY, PROP_VISIBLE, Boolean.TRUE, TYPE_BOOLEAN);
            result = runtime.callComponentMethod(SYM_PRIVACY_POLICY, METHOD_GO_TO_URL, LList.list1("https://files.example/privacy-policy.htm?alt=media&token=YOUR_DOWNLOAD_TOKEN"), TYPES_GO_TO_URL);
        } else {
            result = Values.empty;
        }

        return result;
    }

    /**
     * Per-tag step of the Favourite view. It reads the tag's value from Favorite_List three times
     * and splits it on |, appends the whole split list to g$TINY_BD, and adds a row whose title is
     * field 3 and subtitle field 4. For example, a stored value a|b|c|d appends [a b c d] and
     * shows title c with subtitle d. A value with fewer than four fields fails at a select step. A
     * missing tag reads as the empty-text default.
     */
    public static Object addFavoriteItem(Object item) throws Throwable {
        // Falls back to the null value if g$TINY_BD is not bound.
        Object favorites = runtime.lookupGlobalVarInCurrentFormEnvironment(GLOBAL_TINY_BD, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object itemForList;
        // an unbound YAIL variable is reported as a runtime error
        if (item instanceof Package) {
            itemForList = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(SYM_ITEM), " is not bound in the current context"}), "Unbound Variable");
        } else {
            itemForList = item;
        }

        // The split list is added as one item, so g$TINY_BD gains one entry per tag, added in the
        // same order as the rows below.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(favorites, runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callComponentMethod(SYM_FAVORITE_LIST, METHOD_GET_VALUE, LList.list2(itemForList, ""), TYPES_GET_ITEM), "|"), TYPES_SPLIT_ITEM, "split")), TYPES_ADD_TO_LIST, "add items to list");
        Object itemForTitle;
        if (item instanceof Package) {
            itemForTitle = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(SYM_ITEM), " is not bound in the current context"}), "Unbound Variable");
        } else {
            itemForTitle = item;
        }

        Object title = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callComponentMethod(SYM_FAVORITE_LIST, METHOD_GET_VALUE, LList.list2(itemForTitle, ""), TYPES_GET_TITLE), "|"), TYPES_SPLIT_TITLE, "split"), THREE), TYPES_SELECT_TITLE, "select list item");
        if (item instanceof Package) {
            item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(SYM_ITEM), " is not bound in the current context"}), "Unbound Variable");
        }

        // The row image is always music.png; title and subtitle come from separate reads and
        // splits of the same tag.
        return runtime.callComponentMethod(SYM_LIST_VIEW, METHOD_ADD_ITEM, LList.list3("music.png", title, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callComponentMethod(SYM_FAVORITE_LIST, METHOD_GET_VALUE, LList.list2(item, ""), TYPES_GET_SUBTITLE), "|"), TYPES_SPLIT_SUBTITLE, "split"), FOUR), TYPES_SELECT_SUBTITLE, "select list item")), TYPES_ADD_SONG_ITEM);
    }

    /**
     * Returns the default when the environment has not been created yet or the name is unbound;
     * dispatchGenericEvent tests the result against FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Needs run to have created form$Mnenvironment; unlike lookupInFormEnvironment, it does not
     * check for null.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Binds name to object in the form environment, where $define, dispatchEvent and lookupHandler
     * later find components and handlers.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        this.androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object}));
        this.form$Mnenvironment.put(name, object);
    }

    /**
     * Gives the class's simple name, which dispatchGenericEvent uses to build handler names. A
     * null component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        this.androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object}));
        this.global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Each entry is a (component . event) pair consed onto the front; $define walks the list
     * without reversing.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Each entry is a four-item list of container symbol, class name, component symbol, and init
     * thunk or FALSE, which $define reads with car, cadr, caddr and cadddr.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Each entry is a two-item list of name and value thunk; $define calls the thunk and stores
     * the result in the global environment.
     */
    public void addToGlobalVars(Object name, Object valThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Entries are thunks or Promises that $define forces in the order they were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Only the sanitized position is kept; the other three event arguments are sanitized and
     * dropped. The handler opens the Webview screen with the favourite list item at position + 1
     * as its start value. For example, position 0 passes g$TINY_BD's first entry, the split fields
     * of the first tag.
     */
    public Object List_View_Image_and_Text1$Click(Object position, Object title, Object subtitle, Object image) throws Throwable {
        Object sanitizedPosition = runtime.sanitizeComponentData(position);
        runtime.sanitizeComponentData(title);
        runtime.sanitizeComponentData(subtitle);
        runtime.sanitizeComponentData(image);
        runtime.setThisForm();
        // The favourites list is read before the position check, falling back to the null value
        // when unbound.
        Object favorites = runtime.lookupGlobalVarInCurrentFormEnvironment(GLOBAL_TINY_BD, runtime.$Stthe$Mnnull$Mnvalue$St);
        if (sanitizedPosition instanceof Package) {
            sanitizedPosition = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(SYM_POSITION), " is not bound in the current context"}), "Unbound Variable");
        }

        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, LList.list2("Webview", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(favorites, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(sanitizedPosition, ONE), TYPES_ADD, "+")), TYPES_SELECT_CLICKED_ITEM, "select list item")), TYPES_OPEN_SCREEN, "open another screen with start value");
    }

    /**
     * Body of nullValueThunk, the value thunk for the *the-null-value* global.
     */
    static Object nullValue() {
        return null;
    }

    public void androidLogForm(Object message) {
    }

    /**
     * One-argument form used by selector 4 and by the dispatch code; unbound names give FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Forwards the error's text to RetValManager; a null error is sent as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the message by calling getMessage on the exception through Scheme's named-part lookup,
     * then shows a runtime error alert with an End Application button. The alert carries the
     * YailRuntimeError's own error type, or Runtime Error for any other exception.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the full event name from the two names, interns it and looks it up. run binds
     * handlers as Extra$Initialize and List_View_Image_and_Text1$Click, and names that match
     * nothing bound give FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Runs a component event's handler. The registered name must be bound in the form environment,
     * and bound to this very component object. An unbound name is unregistered from delegation, a
     * different object is ignored, and both cases return false. True means the handler ran without
     * throwing.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        if (this.isBoundInFormEnvironment(registeredObject)) {
            // Identity comparison: a different object bound under the same name does not get the
            // event.
            if (this.lookupInFormEnvironment(registeredObject) == componentObject) {
                Object handler = this.lookupHandler(registeredComponentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    // A PermissionNeeded raised by the form itself goes to the error alert; any
                    // other permission failure is passed to PermissionDenied with the permission
                    // named by the exception.
                    if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.processException(exception);
                    } else {
                        this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable exception) {
                    this.androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    this.processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // Stops future delegation for a name this form never bound.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }

        return handled;
    }

    /**
     * Looks for a catch-all handler named any$<class>$<event>; e.g. a Notifier raising an event
     * named Done gives any$Notifier$Done. The handler is called with the component, the
     * notAlreadyHandled flag as a Boolean, then the event arguments. When no such name is bound,
     * the lookup gives FALSE and nothing runs; run binds no such handler.
     */
    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", this.getSimpleName(componentObject), "$", eventName}));
        Object handler = this.lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                    this.processException(exception);
                } else {
                    this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                this.androidLogForm(exception.getMessage());
                exception.printStackTrace();
                this.processException(exception);
            }
        }
    }

    /**
     * Swaps the thread's consumer for VoidConsumer so values that run(CallContext) writes are
     * discarded, and hands any failure, with the saved consumer, to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;

        try {
            this.run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }

        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Builds the live screen in a fixed order: run the declarations, bind the form, register
     * events, create components, set globals, force deferred form properties, run each component's
     * init thunk, then call Initialize on each component. Init thunks set properties on
     * components, so creation has to come before them.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // Failures escaping run() are logged and shown, but wiring continues with whatever
                // was queued.
                this.run();
            } catch (Exception exception) {
                this.androidLogForm(exception.getMessage());
                this.processException(exception);
            }

            Extra = this;
            // The screen is bound under its own symbol so components whose container is Extra
            // resolve to this form in the creation loop.
            this.addToFormEnvironment(SYM_EXTRA, this);
            // Registers each queued (component . event) pair for delegation so dispatchEvent
            // receives those events.
            for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
                Object eventInfo = ((Pair) events).getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }

            try {
                // Reversed once so components are created in the order run added them; the same
                // order is reused by the init and Initialize loops below.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after run's globals, so after reversal *the-null-value* is evaluated
                // last.
                this.addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
                    Object componentInfo = ((Pair) descriptors).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    // The container is looked up by symbol, so it must already be bound; here
                    // every container is the screen itself, bound just above.
                    Object componentContainer = this.lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Instantiates the named class with the container as its constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the object in the field named after the component and binds it in the
                    // form environment, where dispatchEvent matches it by identity.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    this.addToFormEnvironment((Symbol) componentName, componentObject);
                }

                // Reversed so globals are evaluated in the order they were queued.
                for (Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = ((Pair) vars).getCdr()) {
                    Object varVal = ((Pair) vars).getCar();
                    Object name = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // Calls each value thunk and binds the result; e.g. emptyListThunk gives
                    // g$TINY_BD a new empty list.
                    this.addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(valThunk));
                }

                // Forces deferred form-property Promises in the order they were queued.
                for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
                    misc.force(((Pair) thunks).getCar());
                }

                for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
                    Object componentInfo = ((Pair) descriptors).getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Components queued with FALSE, such as the notifier, have no init thunk and
                    // are skipped.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }

                for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
                    Object componentInfo = ((Pair) descriptors).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Initialize runs for each component only after every component exists and all
                    // init thunks have run.
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                this.processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
