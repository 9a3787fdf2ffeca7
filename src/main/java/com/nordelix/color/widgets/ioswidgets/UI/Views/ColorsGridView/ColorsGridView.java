/*
 * Shows a six-column grid of color swatches and supplies its contents. buildColorList merges two
 * static palettes into a new list and can drop pure white and black: gradient entries built from
 * two hex strings, and solid entries built from one. That list then goes to one of the bind
 * methods. Each bind method gives the same list to a ColorAdapter for drawing and to a click
 * listener, then reports the entry at the given index to the callback straight away. A caller
 * should therefore build the list first and pass an index that is valid for that exact list.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import app.widget2.ColorValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import colorpicker.ColorAdapter;
import colorpicker.ColorClickListener;
import colorpicker.ColorListClickListener;
import colorpicker.ColorCallback;

/**
 * The grid that displays the colors in the color picker
 */
public class ColorsGridView extends GridView {

  /**
   * Context kept from the constructor and reused each time a bind method creates its ColorAdapter.
   */
  public Context context;

  public ColorsGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // This call runs after super has read the layout attributes, so any column count set in XML is
    // overridden; with six columns, 20 colors lay out as four rows of 6, 6, 6 and 2.
    this.setNumColumns(6);
  }

  /**
   * Gradient entries, each built from two hex strings. They appear only when buildColorList is
   * asked for the complete range, and then they come before every solid color. The list is
   * fixed-size (Arrays.asList), so a caller must copy it before adding or removing entries, as
   * buildColorList does.
   */
  public static List<ColorValue> GRADIENT_PALETTE =
    Arrays.asList(
      new ColorValue("#ff0084", "#33001b" ),
      new ColorValue("#ad007f", "#ff007f" ),
      new ColorValue("#c700d2", "#ff00ff" ),
      new ColorValue("#5e00ff", "#7f00ff" ),
      new ColorValue("#0000d1", "#0000ff" ),

      new ColorValue("#0042ff", "#007fff" ),
      new ColorValue("#0097ff", "#00ffff" ),
      new ColorValue("#00977f", "#00ff7f" ),
      new ColorValue("#00b000", "#00ff00" ),
      new ColorValue("#7fba00", "#7fff00" ),

      new ColorValue("#c29600", "#ffff00" ),
      new ColorValue("#ff3d0a", "#ff7f0a" ),
      new ColorValue("#b30000", "#ff0000" ),
      new ColorValue("#4ECDC4", "#556270" ),
      new ColorValue("#f85032", "#e73827" ),

      new ColorValue("#f79d00", "#64f38c" ),
      new ColorValue("#56ab2f", "#a8e063" ),
      new ColorValue("#000428", "#004e92"),
      new ColorValue("#42275a", "#734b6d"),
      new ColorValue("#2C3E50", "#FD746C"),

      new ColorValue("#2C3E50", "#4CA1AF"),
      new ColorValue("#ff4b1f", "#ff9068"),
      new ColorValue("#16BFFD", "#CB3066"),
      new ColorValue("#EECDA3", "#EF629F"),
      new ColorValue("#4CA1AF", "#C4E0E5"),

      new ColorValue("#5A3F37", "#2C7744"),
      new ColorValue("#C02425", "#F0CB35"),
      new ColorValue("#c2e59c", "#64b3f4"),
      new ColorValue("#8E0E00", "#1F1C18"),
      new ColorValue("#76b852", "#8DC26F"),

      new ColorValue("#673AB7", "#512DA8"),
      new ColorValue("#00C9FF", "#92FE9D"),
      new ColorValue("#e53935", "#e35d5b"),
      new ColorValue("#ee9ca7", "#ffdde1"),
      new ColorValue("#7b4397", "#dc2430"),

      new ColorValue("#136a8a", "#267871"),
      new ColorValue("#FFA17F", "#00223E"),
      new ColorValue("#1e130c", "#9a8478"),
      new ColorValue("#52c234", "#061700")
    );


  /**
   * Returns a new mutable ArrayList on each call, but its entries are the same ColorValue objects
   * held by the static palettes, not copies. Grid positions depend on the flags: with
   * showCompleteColorRange the first solid color sits after all the gradient entries. An index
   * saved under one flag combination can therefore point at a different color under another.
   */
  public final List<ColorValue> buildColorList(boolean ignoreWhite, boolean ignoreBlack, boolean showCompleteColorRange) {

    // Copying into an ArrayList is what makes the remove calls below legal; removing straight from
    // the Arrays.asList palettes would throw UnsupportedOperationException.
    ArrayList<ColorValue> colorsList = new ArrayList<>();
    if(showCompleteColorRange) {
      // addAll appends in palette order, so gradient entries take positions 0 onward and the solid
      // colors begin right after the last of them.
      colorsList.addAll(GRADIENT_PALETTE);
    }

    // Solid colors always follow the gradients, and they are the only entries added when
    // showCompleteColorRange is false.
    colorsList.addAll(COLOR_PALETTE);

    // Filters in place while walking forward. The bound is re-read from size() on every pass
    // because each removal shortens the list. Worked case with both filters on and no gradients:
    // index 0 holds #000000, which is removed, and i drops to -1. The loop raises i to 0, where
    // #ffffff now sits, and it is removed the same way. The next pass at index 0 keeps #B0171F, so
    // the result starts there.
    for (int i = 0; i < colorsList.size(); i++) {
      // Matching uses String.equals, so it is exact and case-sensitive. Only entries whose
      // primaryColor is the lowercase string #ffffff are dropped; spellings such as #FFFFFF or
      // #FFFAFA stay. White is checked before black.
      if (ignoreWhite && colorsList.get(i).primaryColor.equals("#ffffff")) {
        colorsList.remove(i);
        // stay on this index, the next color has moved into it
        i--;
        // Needed after i--, not only as a shortcut. When the removal happened at index 0, i is now
        // -1, and the black check below would call get(-1) and throw IndexOutOfBoundsException.
        // The element shifted into this slot still gets both checks on the next pass.
        continue;
      }

      // Same exact, case-sensitive match, here against the lowercase string #000000.
      if (ignoreBlack && colorsList.get(i).primaryColor.equals("#000000")) {
        colorsList.remove(i);
        // Without this step, the #ffffff entry that follows #000000 in COLOR_PALETTE would slide
        // into index 0, be passed over, and stay in the list even with ignoreWhite on.
        i--;
      }
    }

    // With all three flags false, the result holds exactly the COLOR_PALETTE entries in their
    // declared order, starting with #000000 and then #ffffff.
    return colorsList;
  }

  /**
   * Single-value solid colors, shared by every instance because the field is static. Black and
   * white are the first two entries and the only ones spelled exactly #000000 and #ffffff, which
   * are the strings the buildColorList filters compare against. Like the gradient list, it is
   * fixed-size.
   */
  public static List<ColorValue> COLOR_PALETTE = Arrays.asList(
    new ColorValue("#000000"),
    new ColorValue("#ffffff"),
    new ColorValue("#B0171F" ),
    new ColorValue("#DC143C" ),
    new ColorValue("#FFB6C1" ),
    new ColorValue("#FFAEB9" ),
    new ColorValue("#EEA2AD" ),
    new ColorValue("#CD8C95" ),
    new ColorValue("#8B5F65" ),
    new ColorValue("#FFC0CB" ),
    new ColorValue("#FFB5C5" ),
    new ColorValue("#EEA9B8" ),
    new ColorValue("#CD919E" ),
    new ColorValue("#8B636C" ),
    new ColorValue("#DB7093" ),
    new ColorValue("#FF82AB" ),
    new ColorValue("#EE799F" ),
    new ColorValue("#CD6889" ),
    new ColorValue("#8B475D" ),
    new ColorValue("#FFF0F5" ),
    new ColorValue("#EEE0E5" ),
    new ColorValue("#CDC1C5" ),
    new ColorValue("#8B8386" ),
    new ColorValue("#FF3E96" ),
    new ColorValue("#EE3A8C" ),
    new ColorValue("#CD3278" ),
    new ColorValue("#8B2252" ),
    new ColorValue("#FF69B4" ),
    new ColorValue("#FF6EB4" ),
    new ColorValue("#EE6AA7" ),
    new ColorValue("#CD6090" ),
    new ColorValue("#8B3A62" ),
    new ColorValue("#872657" ),
    new ColorValue("#FF1493" ),
    new ColorValue("#EE1289" ),
    new ColorValue("#CD1076" ),
    new ColorValue("#8B0A50" ),
    new ColorValue("#FF34B3" ),
    new ColorValue("#EE30A7" ),
    new ColorValue("#CD2990" ),
    new ColorValue("#8B1C62" ),
    new ColorValue("#C71585" ),
    new ColorValue("#D02090" ),
    new ColorValue("#DA70D6" ),
    new ColorValue("#FF83FA" ),
    new ColorValue("#EE7AE9" ),
    new ColorValue("#CD69C9" ),
    new ColorValue("#8B4789" ),
    new ColorValue("#D8BFD8" ),
    new ColorValue("#FFE1FF" ),
    new ColorValue("#EED2EE" ),
    new ColorValue("#CDB5CD" ),
    new ColorValue("#8B7B8B" ),
    new ColorValue("#FFBBFF" ),
    new ColorValue("#EEAEEE" ),
    new ColorValue("#CD96CD" ),
    new ColorValue("#8B668B" ),
    new ColorValue("#DDA0DD" ),
    new ColorValue("#EE82EE" ),
    new ColorValue("#FF00FF" ),
    new ColorValue("#EE00EE" ),
    new ColorValue("#CD00CD" ),
    new ColorValue("#8B008B" ),
    new ColorValue("#800080" ),
    new ColorValue("#BA55D3" ),
    new ColorValue("#E066FF" ),
    new ColorValue("#D15FEE" ),
    new ColorValue("#B452CD" ),
    new ColorValue("#7A378B" ),
    new ColorValue("#9400D3" ),
    new ColorValue("#9932CC" ),
    new ColorValue("#BF3EFF" ),
    new ColorValue("#B23AEE" ),
    new ColorValue("#9A32CD" ),
    new ColorValue("#68228B" ),
    new ColorValue("#4B0082" ),
    new ColorValue("#8A2BE2" ),
    new ColorValue("#9B30FF" ),
    new ColorValue("#912CEE" ),
    new ColorValue("#7D26CD" ),
    new ColorValue("#551A8B" ),
    new ColorValue("#9370DB" ),
    new ColorValue("#AB82FF" ),
    new ColorValue("#9F79EE" ),
    new ColorValue("#8968CD" ),
    new ColorValue("#5D478B" ),
    new ColorValue("#483D8B" ),
    new ColorValue("#8470FF" ),
    new ColorValue("#7B68EE" ),
    new ColorValue("#6A5ACD" ),
    new ColorValue("#836FFF" ),
    new ColorValue("#7A67EE" ),
    new ColorValue("#6959CD" ),
    new ColorValue("#473C8B" ),
    new ColorValue("#F8F8FF" ),
    new ColorValue("#E6E6FA" ),
    new ColorValue("#0000FF" ),
    new ColorValue("#0000EE" ),
    new ColorValue("#0000CD" ),
    new ColorValue("#00008B" ),
    new ColorValue("#000080" ),
    new ColorValue("#191970" ),
    new ColorValue("#3D59AB" ),
    new ColorValue("#4169E1" ),
    new ColorValue("#4876FF" ),
    new ColorValue("#436EEE" ),
    new ColorValue("#3A5FCD" ),
    new ColorValue("#27408B" ),
    new ColorValue("#6495ED" ),
    new ColorValue("#B0C4DE" ),
    new ColorValue("#CAE1FF" ),
    new ColorValue("#BCD2EE" ),
    new ColorValue("#A2B5CD" ),
    new ColorValue("#6E7B8B" ),
    new ColorValue("#778899" ),
    new ColorValue("#708090" ),
    new ColorValue("#C6E2FF" ),
    new ColorValue("#B9D3EE" ),
    new ColorValue("#9FB6CD" ),
    new ColorValue("#6C7B8B" ),
    new ColorValue("#1E90FF" ),
    new ColorValue("#1C86EE" ),
    new ColorValue("#1874CD" ),
    new ColorValue("#104E8B" ),
    new ColorValue("#F0F8FF" ),
    new ColorValue("#4682B4" ),
    new ColorValue("#63B8FF" ),
    new ColorValue("#5CACEE" ),
    new ColorValue("#4F94CD" ),
    new ColorValue("#36648B" ),
    new ColorValue("#87CEFA" ),
    new ColorValue("#B0E2FF" ),
    new ColorValue("#A4D3EE" ),
    new ColorValue("#8DB6CD" ),
    new ColorValue("#607B8B" ),
    new ColorValue("#87CEFF" ),
    new ColorValue("#7EC0EE" ),
    new ColorValue("#6CA6CD" ),
    new ColorValue("#4A708B" ),
    new ColorValue("#87CEEB" ),
    new ColorValue("#00BFFF" ),
    new ColorValue("#00B2EE" ),
    new ColorValue("#009ACD" ),
    new ColorValue("#00688B" ),
    new ColorValue("#33A1C9" ),
    new ColorValue("#ADD8E6" ),
    new ColorValue("#BFEFFF" ),
    new ColorValue("#B2DFEE" ),
    new ColorValue("#9AC0CD" ),
    new ColorValue("#68838B" ),
    new ColorValue("#B0E0E6" ),
    new ColorValue("#98F5FF" ),
    new ColorValue("#8EE5EE" ),
    new ColorValue("#7AC5CD" ),
    new ColorValue("#53868B" ),
    new ColorValue("#00F5FF" ),
    new ColorValue("#00E5EE" ),
    new ColorValue("#00C5CD" ),
    new ColorValue("#00868B" ),
    new ColorValue("#5F9EA0" ),
    new ColorValue("#00CED1" ),
    new ColorValue("#F0FFFF" ),
    new ColorValue("#E0EEEE" ),
    new ColorValue("#C1CDCD" ),
    new ColorValue("#838B8B" ),
    new ColorValue("#E0FFFF" ),
    new ColorValue("#D1EEEE" ),
    new ColorValue("#B4CDCD" ),
    new ColorValue("#7A8B8B" ),
    new ColorValue("#BBFFFF" ),
    new ColorValue("#AEEEEE" ),
    new ColorValue("#96CDCD" ),
    new ColorValue("#668B8B" ),
    new ColorValue("#2F4F4F" ),
    new ColorValue("#97FFFF" ),
    new ColorValue("#8DEEEE" ),
    new ColorValue("#79CDCD" ),
    new ColorValue("#528B8B" ),
    new ColorValue("#00FFFF" ),
    new ColorValue("#00EEEE" ),
    new ColorValue("#00CDCD" ),
    new ColorValue("#008B8B" ),
    new ColorValue("#008080" ),
    new ColorValue("#48D1CC" ),
    new ColorValue("#20B2AA" ),
    new ColorValue("#03A89E" ),
    new ColorValue("#40E0D0" ),
    new ColorValue("#808A87" ),
    new ColorValue("#00C78C" ),
    new ColorValue("#7FFFD4" ),
    new ColorValue("#76EEC6" ),
    new ColorValue("#66CDAA" ),
    new ColorValue("#458B74" ),
    new ColorValue("#00FA9A" ),
    new ColorValue("#F5FFFA" ),
    new ColorValue("#00FF7F" ),
    new ColorValue("#00EE76" ),
    new ColorValue("#00CD66" ),
    new ColorValue("#008B45" ),
    new ColorValue("#3CB371" ),
    new ColorValue("#54FF9F" ),
    new ColorValue("#4EEE94" ),
    new ColorValue("#43CD80" ),
    new ColorValue("#2E8B57" ),
    new ColorValue("#00C957" ),
    new ColorValue("#BDFCC9" ),
    new ColorValue("#3D9140" ),
    new ColorValue("#F0FFF0" ),
    new ColorValue("#E0EEE0" ),
    new ColorValue("#C1CDC1" ),
    new ColorValue("#838B83" ),
    new ColorValue("#8FBC8F" ),
    new ColorValue("#C1FFC1" ),
    new ColorValue("#B4EEB4" ),
    new ColorValue("#9BCD9B" ),
    new ColorValue("#698B69" ),
    new ColorValue("#98FB98" ),
    new ColorValue("#9AFF9A" ),
    new ColorValue("#90EE90" ),
    new ColorValue("#7CCD7C" ),
    new ColorValue("#548B54" ),
    new ColorValue("#32CD32" ),
    new ColorValue("#228B22" ),
    new ColorValue("#00FF00" ),
    new ColorValue("#00EE00" ),
    new ColorValue("#00CD00" ),
    new ColorValue("#008B00" ),
    new ColorValue("#008000" ),
    new ColorValue("#006400" ),
    new ColorValue("#308014" ),
    new ColorValue("#7CFC00" ),
    new ColorValue("#7FFF00" ),
    new ColorValue("#76EE00" ),
    new ColorValue("#66CD00" ),
    new ColorValue("#458B00" ),
    new ColorValue("#ADFF2F" ),
    new ColorValue("#CAFF70" ),
    new ColorValue("#BCEE68" ),
    new ColorValue("#A2CD5A" ),
    new ColorValue("#6E8B3D" ),
    new ColorValue("#556B2F" ),
    new ColorValue("#6B8E23" ),
    new ColorValue("#C0FF3E" ),
    new ColorValue("#B3EE3A" ),
    new ColorValue("#9ACD32" ),
    new ColorValue("#698B22" ),
    new ColorValue("#FFFFF0" ),
    new ColorValue("#EEEEE0" ),
    new ColorValue("#CDCDC1" ),
    new ColorValue("#8B8B83" ),
    new ColorValue("#F5F5DC" ),
    new ColorValue("#FFFFE0" ),
    new ColorValue("#EEEED1" ),
    new ColorValue("#CDCDB4" ),
    new ColorValue("#8B8B7A" ),
    new ColorValue("#FAFAD2" ),
    new ColorValue("#FFFF00" ),
    new ColorValue("#EEEE00" ),
    new ColorValue("#CDCD00" ),
    new ColorValue("#8B8B00" ),
    new ColorValue("#808069" ),
    new ColorValue("#808000" ),
    new ColorValue("#BDB76B" ),
    new ColorValue("#FFF68F" ),
    new ColorValue("#EEE685" ),
    new ColorValue("#CDC673" ),
    new ColorValue("#8B864E" ),
    new ColorValue("#F0E68C" ),
    new ColorValue("#EEE8AA" ),
    new ColorValue("#FFFACD" ),
    new ColorValue("#EEE9BF" ),
    new ColorValue("#CDC9A5" ),
    new ColorValue("#8B8970" ),
    new ColorValue("#FFEC8B" ),
    new ColorValue("#EEDC82" ),
    new ColorValue("#CDBE70" ),
    new ColorValue("#8B814C" ),
    new ColorValue("#E3CF57" ),
    new ColorValue("#FFD700" ),
    new ColorValue("#EEC900" ),
    new ColorValue("#CDAD00" ),
    new ColorValue("#8B7500" ),
    new ColorValue("#FFF8DC" ),
    new ColorValue("#EEE8CD" ),
    new ColorValue("#CDC8B1" ),
    new ColorValue("#8B8878" ),
    new ColorValue("#DAA520" ),
    new ColorValue("#FFC125" ),
    new ColorValue("#EEB422" ),
    new ColorValue("#CD9B1D" ),
    new ColorValue("#8B6914" ),
    new ColorValue("#B8860B" ),
    new ColorValue("#FFB90F" ),
    new ColorValue("#EEAD0E" ),
    new ColorValue("#CD950C" ),
    new ColorValue("#8B6508" ),
    new ColorValue("#FFA500" ),
    new ColorValue("#EE9A00" ),
    new ColorValue("#CD8500" ),
    new ColorValue("#8B5A00" ),
    new ColorValue("#FFFAF0" ),
    new ColorValue("#FDF5E6" ),
    new ColorValue("#F5DEB3" ),
    new ColorValue("#FFE7BA" ),
    new ColorValue("#EED8AE" ),
    new ColorValue("#CDBA96" ),
    new ColorValue("#8B7E66" ),
    new ColorValue("#FFE4B5" ),
    new ColorValue("#FFEFD5" ),
    new ColorValue("#FFEBCD" ),
    new ColorValue("#FFDEAD" ),
    new ColorValue("#EECFA1" ),
    new ColorValue("#CDB38B" ),
    new ColorValue("#8B795E" ),
    new ColorValue("#FCE6C9" ),
    new ColorValue("#D2B48C" ),
    new ColorValue("#9C661F" ),
    new ColorValue("#FF9912" ),
    new ColorValue("#FAEBD7" ),
    new ColorValue("#FFEFDB" ),
    new ColorValue("#EEDFCC" ),
    new ColorValue("#CDC0B0" ),
    new ColorValue("#8B8378" ),
    new ColorValue("#DEB887" ),
    new ColorValue("#FFD39B" ),
    new ColorValue("#EEC591" ),
    new ColorValue("#CDAA7D" ),
    new ColorValue("#8B7355" ),
    new ColorValue("#FFE4C4" ),
    new ColorValue("#EED5B7" ),
    new ColorValue("#CDB79E" ),
    new ColorValue("#8B7D6B" ),
    new ColorValue("#E3A869" ),
    new ColorValue("#ED9121" ),
    new ColorValue("#FF8C00" ),
    new ColorValue("#FF7F00" ),
    new ColorValue("#EE7600" ),
    new ColorValue("#CD6600" ),
    new ColorValue("#8B4500" ),
    new ColorValue("#FF8000" ),
    new ColorValue("#FFA54F" ),
    new ColorValue("#EE9A49" ),
    new ColorValue("#CD853F" ),
    new ColorValue("#8B5A2B" ),
    new ColorValue("#FAF0E6" ),
    new ColorValue("#FFDAB9" ),
    new ColorValue("#EECBAD" ),
    new ColorValue("#CDAF95" ),
    new ColorValue("#8B7765" ),
    new ColorValue("#FFF5EE" ),
    new ColorValue("#EEE5DE" ),
    new ColorValue("#CDC5BF" ),
    new ColorValue("#8B8682" ),
    new ColorValue("#F4A460" ),
    new ColorValue("#C76114" ),
    new ColorValue("#D2691E" ),
    new ColorValue("#FF7F24" ),
    new ColorValue("#EE7621" ),
    new ColorValue("#CD661D" ),
    new ColorValue("#8B4513" ),
    new ColorValue("#292421" ),
    new ColorValue("#FF7D40" ),
    new ColorValue("#FF6103" ),
    new ColorValue("#8A360F" ),
    new ColorValue("#A0522D" ),
    new ColorValue("#FF8247" ),
    new ColorValue("#EE7942" ),
    new ColorValue("#CD6839" ),
    new ColorValue("#8B4726" ),
    new ColorValue("#FFA07A" ),
    new ColorValue("#EE9572" ),
    new ColorValue("#CD8162" ),
    new ColorValue("#8B5742" ),
    new ColorValue("#FF7F50" ),
    new ColorValue("#FF4500" ),
    new ColorValue("#EE4000" ),
    new ColorValue("#CD3700" ),
    new ColorValue("#8B2500" ),
    new ColorValue("#5E2612" ),
    new ColorValue("#E9967A" ),
    new ColorValue("#FF8C69" ),
    new ColorValue("#EE8262" ),
    new ColorValue("#CD7054" ),
    new ColorValue("#8B4C39" ),
    new ColorValue("#FF7256" ),
    new ColorValue("#EE6A50" ),
    new ColorValue("#CD5B45" ),
    new ColorValue("#8B3E2F" ),
    new ColorValue("#8A3324" ),
    new ColorValue("#FF6347" ),
    new ColorValue("#EE5C42" ),
    new ColorValue("#CD4F39" ),
    new ColorValue("#8B3626" ),
    new ColorValue("#FA8072" ),
    new ColorValue("#FFE4E1" ),
    new ColorValue("#EED5D2" ),
    new ColorValue("#CDB7B5" ),
    new ColorValue("#8B7D7B" ),
    new ColorValue("#FFFAFA" ),
    new ColorValue("#EEE9E9" ),
    new ColorValue("#CDC9C9" ),
    new ColorValue("#8B8989" ),
    new ColorValue("#BC8F8F" ),
    new ColorValue("#FFC1C1" ),
    new ColorValue("#EEB4B4" ),
    new ColorValue("#CD9B9B" ),
    new ColorValue("#8B6969" ),
    new ColorValue("#F08080" ),
    new ColorValue("#CD5C5C" ),
    new ColorValue("#FF6A6A" ),
    new ColorValue("#EE6363" ),
    new ColorValue("#8B3A3A" ),
    new ColorValue("#CD5555" ),
    new ColorValue("#A52A2A" ),
    new ColorValue("#FF4040" ),
    new ColorValue("#EE3B3B" ),
    new ColorValue("#CD3333" ),
    new ColorValue("#8B2323" ),
    new ColorValue("#B22222" ),
    new ColorValue("#FF3030" ),
    new ColorValue("#EE2C2C" ),
    new ColorValue("#CD2626" ),
    new ColorValue("#8B1A1A" ),
    new ColorValue("#FF0000" ),
    new ColorValue("#EE0000" ),
    new ColorValue("#CD0000" ),
    new ColorValue("#8B0000" ),
    new ColorValue("#800000"),
    new ColorValue("#8E388E"),
    new ColorValue("#7171C6"),
    new ColorValue("#7D9EC0"),
    new ColorValue("#388E8E"),
    new ColorValue("#71C671"),
    new ColorValue("#8E8E38"),
    new ColorValue("#C5C1AA"),
    new ColorValue("#C67171")
    );

  /**
   * Binds the list to the grid and reports an initial selection. The adapter draws colorsList, a
   * ColorClickListener receives the same list for later taps, and the callback then fires once,
   * without any tap, with colorsList.get(index). index must lie in 0..size-1 of this exact list,
   * counting any filtering and the gradient offset. Otherwise List.get throws
   * IndexOutOfBoundsException after the adapter and listener are already installed.
   */
  public final void bindColorsSelectingIndex (ColorCallback callback, int index, List<ColorValue> colorsList) {
    // A new adapter is created on every call and replaces whatever the grid showed before; it is
    // built from the context field set in the constructor.
    this.setAdapter(new ColorAdapter(context, colorsList));
    this.setOnItemClickListener(new ColorClickListener(callback, colorsList));
    callback.onColorSelected(colorsList.get(index));
  }

  /**
   * Same sequence as bindColorsSelectingIndex, differing only in the listener type: taps go to a
   * ColorListClickListener built with this callback and list. The callback still fires once at
   * bind time with colors.get(selectedIndex), under the same range rule.
   */
  public final void bindColors (ColorCallback callback, List<ColorValue> colors, int selectedIndex){
    this.setAdapter(new ColorAdapter(context, colors));
    this.setOnItemClickListener(new ColorListClickListener(callback, colors));
    callback.onColorSelected(colors.get(selectedIndex));
  }


}
