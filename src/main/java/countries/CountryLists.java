/*
 * Builds lists of CountriesFlagModel entries for two groups of countries. Each entry is made from
 * a lowercase two-letter code, a display name, a digit string and a trailing 0. Names are in
 * Arabic when AppUtils.getLanguage() returns "ar" in any letter case, and in English otherwise.
 * getGulfCountries returns ten entries in a fixed source order. getAllCountries returns 241 other
 * entries, sorted by name with the nested CountryNameComparator. The two lists share no code, so
 * joining them repeats no entry. Neither method keeps state: each call reads the language again
 * and builds new lists and new model objects.
 */
package countries;

import com.tt.main.ttcountrypicker.model.CountriesFlagModel;
import com.tt.util.others.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only static members and no fields, so it needs no instance and keeps nothing between
 * calls. Both list builders follow the same pattern: read the language once, fill a fresh
 * ArrayList from one of two parallel branches, then return it. The only sorting happens in
 * getAllCountries, and it is done through the public nested comparator. Other code can reuse that
 * comparator on any list of CountriesFlagModel.
 */
public class CountryLists {
    //short list of countries, localized by the app language
    public static List<CountriesFlagModel> getGulfCountries(){
        // A new ArrayList is made on every call, and every model in it is constructed here too. A
        // caller may add, remove or reorder items in the returned list without changing what the
        // next call returns. Capacity is left at the default because the list holds only ten
        // items. Those items are never sorted, so callers get them in exactly the order written
        // below.
        List<CountriesFlagModel> arabianGulfCountries = new ArrayList<>();
        // The language is read once and used for all ten entries, so one call never mixes Arabic
        // and English names. If the app language changes later, lists already returned keep their
        // old names; only the next call reflects the new language. The value must not be null,
        // because equalsIgnoreCase is invoked on it directly.
        String lang = AppUtils.getLanguage();
        // equalsIgnoreCase compares the whole string, so "ar", "AR" and "Ar" all pick the Arabic
        // names. Any other value picks the English branch, including an empty string, "en", or a
        // longer tag such as "ar-SA". That makes English the fallback for every language other
        // than exactly "ar".
        if(lang.equalsIgnoreCase("ar")){
            // The Arabic branch adds the same ten codes in the same order as the English branch:
            // ae, ph, in, sa, om, bh, kw, qa, eg, pk. The two branches are kept parallel, so a
            // position in the list refers to the same country whatever the language. When adding
            // or removing an entry, change both branches at the same index, or the order callers
            // see will differ by language.
            arabianGulfCountries.add(new CountriesFlagModel("ae","الإمارات العربية المتحدة","971",0));
            arabianGulfCountries.add(new CountriesFlagModel("ph","الفلبين","63",0));
            arabianGulfCountries.add(new CountriesFlagModel("in","الهند","91",0));
            arabianGulfCountries.add(new CountriesFlagModel("sa","المملكة العربية السعودية","966",0));
            arabianGulfCountries.add(new CountriesFlagModel("om","سلطنة عمان","968",0));
            arabianGulfCountries.add(new CountriesFlagModel("bh","البحرين","973",0));
            arabianGulfCountries.add(new CountriesFlagModel("kw","الكويت","965",0));
            arabianGulfCountries.add(new CountriesFlagModel("qa","قطر","974",0));
            arabianGulfCountries.add(new CountriesFlagModel("eg","مصر","20",0));
            arabianGulfCountries.add(new CountriesFlagModel("pk","باكستان","92",0));
        }else{
            // This English branch must keep the same codes and order as the Arabic one above. The
            // order here is the order returned, since this method applies no sort. Each dial
            // string is written without a plus sign, for example "971" for ae and "63" for ph.
            // Every entry passes 0 as the last constructor argument, as in the Arabic branch.
            arabianGulfCountries.add(new CountriesFlagModel("ae","United Arab Emirates","971",0));
            arabianGulfCountries.add(new CountriesFlagModel("ph","Philippines","63",0));
            arabianGulfCountries.add(new CountriesFlagModel("in","India","91",0));
            arabianGulfCountries.add(new CountriesFlagModel("sa","Saudi Arabia","966",0));
            arabianGulfCountries.add(new CountriesFlagModel("om","Oman","968",0));
            arabianGulfCountries.add(new CountriesFlagModel("bh","Bahrain","973",0));
            arabianGulfCountries.add(new CountriesFlagModel("kw","Kuwait","965",0));
            arabianGulfCountries.add(new CountriesFlagModel("qa","Qatar ","974",0));
            arabianGulfCountries.add(new CountriesFlagModel("eg","Egypt","20",0));
            arabianGulfCountries.add(new CountriesFlagModel("pk","Pakistan","92",0));
        }

        // The list is returned as built, in source order, with ten items in either language. None
        // of its codes appears among the entries that getAllCountries builds.
        return arabianGulfCountries;
    }

    //return list of the remaining countries, sorted by name
    public static List<CountriesFlagModel> getAllCountries(){
        // As in getGulfCountries, a fresh mutable list of fresh models is built on each call. With
        // 241 entries it grows past the default capacity several times. Unlike the gulf list, this
        // one is sorted before it is returned, so the order written below does not decide the
        // order callers see.
        List<CountriesFlagModel> allCountries = new ArrayList<>();
        // The language is read once per call and decides every name in this list. The value must
        // be non-null, for the same reason as in getGulfCountries.
        String lang = AppUtils.getLanguage();
        // The same exact, case-insensitive match on "ar" chooses the branch. Every other value,
        // including an empty string or a regional tag such as "ar-EG", gets the English names.
        if(lang.equalsIgnoreCase("ar")){
             // The Arabic branch starts with a group of codes (dz through tn, then us and gb) and
             // then continues in code order from ad. That source order has no effect on the
             // result, because the whole list is sorted by name at the end. A new entry can
             // therefore go anywhere in a branch. It should still be added to both branches, so
             // that the code set is the same in either language and stays free of the ten gulf
             // codes.
             allCountries.add(new CountriesFlagModel("dz","الجزائر","213",0));
             allCountries.add(new CountriesFlagModel("km","جزر القمر","269",0));
             allCountries.add(new CountriesFlagModel("iq","العراق","964",0));
             allCountries.add(new CountriesFlagModel("jo","الأردن","962",0));
             allCountries.add(new CountriesFlagModel("lb","لبنان","961",0));
             allCountries.add(new CountriesFlagModel("mr","موريتانيا","222",0));
             allCountries.add(new CountriesFlagModel("ma","المغرب","212",0));
             allCountries.add(new CountriesFlagModel("ps","الأراضي الفلسطينية","970",0));
             allCountries.add(new CountriesFlagModel("so","الصومال","252",0));
             allCountries.add(new CountriesFlagModel("ss","جنوب السودان","211",0));
             allCountries.add(new CountriesFlagModel("sd","سودان","249",0));
             allCountries.add(new CountriesFlagModel("tn","تونس","216",0));
             // Dial strings are not unique keys. "1" is used here and again for ca and sx. A
             // search by dial string alone can match more than one entry, so look up by the
             // two-letter code when a single country is needed.
             allCountries.add(new CountriesFlagModel("us","الولايات المتحدة","1",0));
             // "44" is shared by gb, gg, im and je, which is another case where one dial string
             // maps to several entries.
             allCountries.add(new CountriesFlagModel("gb","المملكة المتحدة","44",0));
             // The sort compares Arabic names by their UTF-16 code units, because changing the
             // case leaves Arabic letters as they are. For example, "أندورا" starts with U+0623,
             // "إسبانيا" with U+0625 and "الجزائر" with U+0627. So Andorra sorts before Spain, and
             // Spain before Algeria. Names that begin with the article "ال" therefore end up in
             // one block.
             allCountries.add(new CountriesFlagModel("ad","أندورا","376",0));
             allCountries.add(new CountriesFlagModel("af","أفغانستان","93",0));
             allCountries.add(new CountriesFlagModel("ag","أنتيغوا وبربودا","1268",0));
             allCountries.add(new CountriesFlagModel("ai","أنغويل","1264",0));
             allCountries.add(new CountriesFlagModel("al","ألبانيا","355",0));
             allCountries.add(new CountriesFlagModel("am","أرمينيا","374",0));
             // "599" appears here and again for bq and cw. Codes such as an, bq and cw stay
             // distinct even when their dial strings match.
             allCountries.add(new CountriesFlagModel("an","جزر الأنتيل الهولندية","599",0));
             allCountries.add(new CountriesFlagModel("ao","أنغولا","244",0));
             allCountries.add(new CountriesFlagModel("aq","القارة القطبية الجنوبية","672",0));
             allCountries.add(new CountriesFlagModel("ar","الأرجنتين","54",0));
             allCountries.add(new CountriesFlagModel("as","ساموا الأمريكية","1684",0));
             allCountries.add(new CountriesFlagModel("at","النمسا","43",0));
             allCountries.add(new CountriesFlagModel("au","أستراليا","61",0));
             allCountries.add(new CountriesFlagModel("aw","أروبا","297",0));
             allCountries.add(new CountriesFlagModel("ax","جزر آلاند","358",0));
             allCountries.add(new CountriesFlagModel("az","أذربيجان","994",0));
             allCountries.add(new CountriesFlagModel("ba","البوسنة و الهرسك","387",0));
             allCountries.add(new CountriesFlagModel("bb","بربادوس","1246",0));
             allCountries.add(new CountriesFlagModel("bd","بنغلاديش","880",0));
             allCountries.add(new CountriesFlagModel("be","بلجيكا","32",0));
             allCountries.add(new CountriesFlagModel("bf","بوركينا فاسو","226",0));
             allCountries.add(new CountriesFlagModel("bg","بلغاريا","359",0));
             allCountries.add(new CountriesFlagModel("bi","بوروندي","257",0));
             allCountries.add(new CountriesFlagModel("bj","بنين","229",0));
             allCountries.add(new CountriesFlagModel("bl","سانت بارتيليمي","590",0));
             allCountries.add(new CountriesFlagModel("bm","برمودا","1441",0));
             allCountries.add(new CountriesFlagModel("bn","بروناي دار السلام","673",0));
             allCountries.add(new CountriesFlagModel("bo","بوليفيا","591",0));
             allCountries.add(new CountriesFlagModel("bq","بونير","599",0));
             allCountries.add(new CountriesFlagModel("br","البرازيل","55",0));
             allCountries.add(new CountriesFlagModel("bs","الباهاما","1242",0));
             allCountries.add(new CountriesFlagModel("bt","بوتان","975",0));
             allCountries.add(new CountriesFlagModel("bv","جزيرة بوفيت","47",0));
             allCountries.add(new CountriesFlagModel("bw","بوتسوانا","267",0));
             allCountries.add(new CountriesFlagModel("by","روسيا البيضاء","375",0));
             allCountries.add(new CountriesFlagModel("bz","بليز","501",0));
             // Canada shares "1" with us and sx, so a dial string alone cannot tell these entries
             // apart.
             allCountries.add(new CountriesFlagModel("ca","كندا","1",0));
             allCountries.add(new CountriesFlagModel("cc","جزر كوكوس (كيلينغ)","61",0));
             // The Arabic names contain an Arabic comma followed by a space. Their place in the
             // sort depends only on the code units of the full string, with no locale-aware
             // collation.
             allCountries.add(new CountriesFlagModel("cd","الكونغو ، جمهورية الكونغو الديمقراطية","243",0));
             allCountries.add(new CountriesFlagModel("cf","جمهورية افريقيا الوسطى","236",0));
             allCountries.add(new CountriesFlagModel("cg","الكونغو","242",0));
             allCountries.add(new CountriesFlagModel("ch","سويسرا","41",0));
             allCountries.add(new CountriesFlagModel("ci","ساحل العاج","225",0));
             allCountries.add(new CountriesFlagModel("ck","جزر كوك","682",0));
             allCountries.add(new CountriesFlagModel("cl","تشيلي","56",0));
             allCountries.add(new CountriesFlagModel("cm","الكاميرون","237",0));
             allCountries.add(new CountriesFlagModel("cn","الصين","86",0));
             allCountries.add(new CountriesFlagModel("co","كولومبيا","57",0));
             allCountries.add(new CountriesFlagModel("cr","كوستا ريكا","506",0));
             allCountries.add(new CountriesFlagModel("cu","كوبا","53",0));
             allCountries.add(new CountriesFlagModel("cv","الرأس الأخضر","238",0));
             allCountries.add(new CountriesFlagModel("cw","كوراساو","599",0));
             allCountries.add(new CountriesFlagModel("cx","جزيرة الكريسماس","61",0));
             allCountries.add(new CountriesFlagModel("cy","قبرص","357",0));
             allCountries.add(new CountriesFlagModel("cz","جمهورية التشيك","420",0));
             allCountries.add(new CountriesFlagModel("de","ألمانيا","49",0));
             allCountries.add(new CountriesFlagModel("dj","جيبوتي","253",0));
             allCountries.add(new CountriesFlagModel("dk","الدنمارك","45",0));
             allCountries.add(new CountriesFlagModel("dm","دومينيكا","1767",0));
             allCountries.add(new CountriesFlagModel("do","جمهورية الدومنيكان","1849",0));
             allCountries.add(new CountriesFlagModel("ec","الإكوادور","593",0));
             allCountries.add(new CountriesFlagModel("ee","استونيا","372",0));
             allCountries.add(new CountriesFlagModel("eh","الصحراء الغربية","212",0));
             allCountries.add(new CountriesFlagModel("er","إريتريا","291",0));
             allCountries.add(new CountriesFlagModel("es","إسبانيا","34",0));
             allCountries.add(new CountriesFlagModel("et","أثيوبيا","251",0));
             allCountries.add(new CountriesFlagModel("fi","فنلندا","358",0));
             allCountries.add(new CountriesFlagModel("fj","فيجي","679",0));
             allCountries.add(new CountriesFlagModel("fk","جزر فوكلاند (مالفيناس)","500",0));
             allCountries.add(new CountriesFlagModel("fm","ميكرونيسيا ، ولايات ميكرونيسيا الموحدة","691",0));
             allCountries.add(new CountriesFlagModel("fo","جزر فارو","298",0));
             allCountries.add(new CountriesFlagModel("fr","فرنسا","33",0));
             allCountries.add(new CountriesFlagModel("ga","الغابون","241",0));
             allCountries.add(new CountriesFlagModel("gd","غرينادا","1473",0));
             allCountries.add(new CountriesFlagModel("ge","جورجيا","995",0));
             allCountries.add(new CountriesFlagModel("gf","غيانا الفرنسية","594",0));
             allCountries.add(new CountriesFlagModel("gg","غيرنزي","44",0));
             allCountries.add(new CountriesFlagModel("gh","غانا","233",0));
             allCountries.add(new CountriesFlagModel("gi","جبل طارق","350",0));
             allCountries.add(new CountriesFlagModel("gl","جرينلاند","299",0));
             allCountries.add(new CountriesFlagModel("gm","غامبيا","220",0));
             allCountries.add(new CountriesFlagModel("gn","غينيا","224",0));
             allCountries.add(new CountriesFlagModel("gp","غوادلوب","590",0));
             allCountries.add(new CountriesFlagModel("gq","غينيا الإستوائية","240",0));
             allCountries.add(new CountriesFlagModel("gr","اليونان","30",0));
             allCountries.add(new CountriesFlagModel("gs","جورجيا الجنوبية وجزر ساندويتش الجنوبية","500",0));
             allCountries.add(new CountriesFlagModel("gt","غواتيمالا","502",0));
             allCountries.add(new CountriesFlagModel("gu","غوام","1671",0));
             allCountries.add(new CountriesFlagModel("gw","غينيا بيساو","245",0));
             allCountries.add(new CountriesFlagModel("gy","غيانا","595",0));
             allCountries.add(new CountriesFlagModel("hk","هونغ كونغ","852",0));
             allCountries.add(new CountriesFlagModel("hm","جزيرة هيرد وجزر ماكدونالد","0",0));
             allCountries.add(new CountriesFlagModel("hn","هندوراس","504",0));
             allCountries.add(new CountriesFlagModel("hr","كرواتيا","385",0));
             allCountries.add(new CountriesFlagModel("ht","هايتي","509",0));
             allCountries.add(new CountriesFlagModel("hu","المجر","36",0));
             allCountries.add(new CountriesFlagModel("id","أندونيسيا","62",0));
             allCountries.add(new CountriesFlagModel("ie","أيرلندا","353",0));
             allCountries.add(new CountriesFlagModel("il","إسرائيل","972",0));
             allCountries.add(new CountriesFlagModel("im","جزيرة مان","44",0));
             allCountries.add(new CountriesFlagModel("io","إقليم المحيط الهندي البريطاني","246",0));
             allCountries.add(new CountriesFlagModel("ir","جمهورية ايران الاسلامية","98",0));
             allCountries.add(new CountriesFlagModel("is","أيسلندا","354",0));
             allCountries.add(new CountriesFlagModel("it","إيطاليا","39",0));
             allCountries.add(new CountriesFlagModel("je","جيرسي سيتي","44",0));
             allCountries.add(new CountriesFlagModel("jm","جامايكا","1876",0));
             allCountries.add(new CountriesFlagModel("jp","اليابان","81",0));
             allCountries.add(new CountriesFlagModel("ke","كينيا","254",0));
             allCountries.add(new CountriesFlagModel("kg","قرغيزستان","996",0));
             allCountries.add(new CountriesFlagModel("kh","كمبوديا","855",0));
             allCountries.add(new CountriesFlagModel("ki","كيريباس","686",0));
             allCountries.add(new CountriesFlagModel("kn","سانت كيتس ونيفيس","1869",0));
             allCountries.add(new CountriesFlagModel("kp","كوريا الشمالية","850",0));
             allCountries.add(new CountriesFlagModel("kr","كوريا الجنوبية","82",0));
             allCountries.add(new CountriesFlagModel("ky","جزر كايمان","345",0));
             // kz and ru both use "7". The same pairing appears in the English branch.
             allCountries.add(new CountriesFlagModel("kz","كازاخستان","7",0));
             allCountries.add(new CountriesFlagModel("la","لاوس","856",0));
             allCountries.add(new CountriesFlagModel("lc","القديسة لوسيا","1758",0));
             allCountries.add(new CountriesFlagModel("li","ليشتنشتاين","423",0));
             allCountries.add(new CountriesFlagModel("lk","سيريلانكا","94",0));
             allCountries.add(new CountriesFlagModel("lr","ليبيريا","231",0));
             allCountries.add(new CountriesFlagModel("ls","ليسوتو","266",0));
             allCountries.add(new CountriesFlagModel("lt","ليتوانيا","370",0));
             allCountries.add(new CountriesFlagModel("lu","لوكسمبورغ","352",0));
             allCountries.add(new CountriesFlagModel("lv","لاتفيا","371",0));
             allCountries.add(new CountriesFlagModel("ly","الجماهيرية العربية الليبية","218",0));
             allCountries.add(new CountriesFlagModel("mc","موناكو","377",0));
             allCountries.add(new CountriesFlagModel("md","مولدوفا","373",0));
             allCountries.add(new CountriesFlagModel("me","الجبل الأسود","382",0));
             allCountries.add(new CountriesFlagModel("mf","القديس مارتن","590",0));
             allCountries.add(new CountriesFlagModel("mg","مدغشقر","261",0));
             allCountries.add(new CountriesFlagModel("mh","جزر مارشال","692",0));
             allCountries.add(new CountriesFlagModel("mk","مقدونيا","389",0));
             allCountries.add(new CountriesFlagModel("ml","مالي","223",0));
             allCountries.add(new CountriesFlagModel("mm","ميانمار","95",0));
             allCountries.add(new CountriesFlagModel("mn","منغوليا","976",0));
             allCountries.add(new CountriesFlagModel("mo","ماكاو","853",0));
             allCountries.add(new CountriesFlagModel("mp","جزر مريانا الشمالية","1670",0));
             allCountries.add(new CountriesFlagModel("mq","مارتينيك","596",0));
             allCountries.add(new CountriesFlagModel("ms","مونتسيرات","1664",0));
             allCountries.add(new CountriesFlagModel("mt","مالطا","356",0));
             allCountries.add(new CountriesFlagModel("mu","موريشيوس","230",0));
             allCountries.add(new CountriesFlagModel("mv","جزر المالديف","960",0));
             allCountries.add(new CountriesFlagModel("mw","مالاوي","265",0));
             allCountries.add(new CountriesFlagModel("mx","المكسيك","52",0));
             allCountries.add(new CountriesFlagModel("my","ماليزيا","60",0));
             allCountries.add(new CountriesFlagModel("mz","موزمبيق","258",0));
             allCountries.add(new CountriesFlagModel("na","ناميبيا","264",0));
             allCountries.add(new CountriesFlagModel("nc","كاليدونيا الجديدة","687",0));
             allCountries.add(new CountriesFlagModel("ne","النيجر","227",0));
             allCountries.add(new CountriesFlagModel("nf","جزيرة نورفولك","672",0));
             allCountries.add(new CountriesFlagModel("ng","نيجيريا","234",0));
             allCountries.add(new CountriesFlagModel("ni","نيكاراجوا","505",0));
             allCountries.add(new CountriesFlagModel("nl","هولندا","31",0));
             allCountries.add(new CountriesFlagModel("no","النرويج","47",0));
             allCountries.add(new CountriesFlagModel("np","نيبال","977",0));
             allCountries.add(new CountriesFlagModel("nr","ناورو","674",0));
             allCountries.add(new CountriesFlagModel("nu","نيوي","683",0));
             allCountries.add(new CountriesFlagModel("nz","نيوزيلاندا","64",0));
             allCountries.add(new CountriesFlagModel("pa","بناما","507",0));
             allCountries.add(new CountriesFlagModel("pe","بيرو","51",0));
             allCountries.add(new CountriesFlagModel("pf","بولينيزيا الفرنسية","689",0));
             allCountries.add(new CountriesFlagModel("pg","بابوا غينيا الجديدة","675",0));
             allCountries.add(new CountriesFlagModel("pl","بولندا","48",0));
             allCountries.add(new CountriesFlagModel("pm","سانت بيير وميكلون","508",0));
             allCountries.add(new CountriesFlagModel("pn","بيتكيرن","872",0));
             allCountries.add(new CountriesFlagModel("pr","بورتوريكو","1939",0));
             allCountries.add(new CountriesFlagModel("pt","البرتغال","351",0));
             allCountries.add(new CountriesFlagModel("pw","بالاو","680",0));
             allCountries.add(new CountriesFlagModel("py","باراغواي","595",0));
             allCountries.add(new CountriesFlagModel("re","جزر ريونيون","262",0));
             allCountries.add(new CountriesFlagModel("ro","رومانيا","40",0));
             allCountries.add(new CountriesFlagModel("rs","صربيا","381",0));
             allCountries.add(new CountriesFlagModel("ru","روسيا","7",0));
             allCountries.add(new CountriesFlagModel("rw","رواندا","250",0));
             allCountries.add(new CountriesFlagModel("sb","جزر سليمان","677",0));
             allCountries.add(new CountriesFlagModel("sc","سيشيل","248",0));
             allCountries.add(new CountriesFlagModel("se","السويد","46",0));
             allCountries.add(new CountriesFlagModel("sg","سنغافورة","65",0));
             allCountries.add(new CountriesFlagModel("sh","سانت هيلانة ، أسنسيون وتريستان دا كونها","290",0));
             allCountries.add(new CountriesFlagModel("si","سلوفينيا","386",0));
             allCountries.add(new CountriesFlagModel("sj","سفالبارد وجان مايان","47",0));
             allCountries.add(new CountriesFlagModel("sk","سلوفاكيا","421",0));
             allCountries.add(new CountriesFlagModel("sl","سيرا ليون","232",0));
             allCountries.add(new CountriesFlagModel("sm","سان مارينو","378",0));
             allCountries.add(new CountriesFlagModel("sn","السنغال","221",0));
             allCountries.add(new CountriesFlagModel("sr","سورينام","597",0));
             allCountries.add(new CountriesFlagModel("st","ساو تومي وبرنسيبي","239",0));
             allCountries.add(new CountriesFlagModel("sv","السلفادور","503",0));
             allCountries.add(new CountriesFlagModel("sx","سينت مارتن","1",0));
             allCountries.add(new CountriesFlagModel("sy","الجمهورية العربية السورية","963",0));
             allCountries.add(new CountriesFlagModel("sz","إي سواتيني","268",0));
             allCountries.add(new CountriesFlagModel("tc","جزر تركس وكايكوس","1649",0));
             allCountries.add(new CountriesFlagModel("td","تشاد","235",0));
             allCountries.add(new CountriesFlagModel("tf","الأراضي الجنوبية الفرنسية","262",0));
             allCountries.add(new CountriesFlagModel("tg","توغو","228",0));
             allCountries.add(new CountriesFlagModel("th","تايلاند","66",0));
             allCountries.add(new CountriesFlagModel("tj","طاجيكستان","992",0));
             allCountries.add(new CountriesFlagModel("tk","توكيلاو","690",0));
             allCountries.add(new CountriesFlagModel("tl","تيمور الشرقية","670",0));
             allCountries.add(new CountriesFlagModel("tm","تركمانستان","993",0));
             allCountries.add(new CountriesFlagModel("to","تونغا","676",0));
             allCountries.add(new CountriesFlagModel("tr","تركيا","90",0));
             allCountries.add(new CountriesFlagModel("tt","ترينداد وتوباغو","1868",0));
             allCountries.add(new CountriesFlagModel("tv","توفالو","688",0));
             allCountries.add(new CountriesFlagModel("tw","تايوان","886",0));
             allCountries.add(new CountriesFlagModel("tz","تنزانيا ، جمهورية تنزانيا المتحدة","255",0));
             allCountries.add(new CountriesFlagModel("ua","أوكرانيا","380",0));
             allCountries.add(new CountriesFlagModel("ug","أوغندا","256",0));
             allCountries.add(new CountriesFlagModel("um","جزر الولايات المتحدة الصغيرة النائية","0",0));
             allCountries.add(new CountriesFlagModel("uy","أوروغواي","598",0));
             allCountries.add(new CountriesFlagModel("uz","أوزبكستان","998",0));
             allCountries.add(new CountriesFlagModel("va","الكرسي البابوي (دولة مدينة الفاتيكان)","379",0));
             allCountries.add(new CountriesFlagModel("vc","سانت فنسنت وجزر غرينادين","1784",0));
             allCountries.add(new CountriesFlagModel("ve","فنزويلا ، جمهورية فنزويلا البوليفارية","58",0));
             allCountries.add(new CountriesFlagModel("vg","جزر العذراء البريطانية","1284",0));
             allCountries.add(new CountriesFlagModel("vi","جزر العذراء الأمريكية","1340",0));
             allCountries.add(new CountriesFlagModel("vn","فيتنام","84",0));
             allCountries.add(new CountriesFlagModel("vu","فانواتو","678",0));
             allCountries.add(new CountriesFlagModel("wf","واليس وفوتونا","681",0));
             allCountries.add(new CountriesFlagModel("ws","ساموا","685",0));
             allCountries.add(new CountriesFlagModel("xk","كوسوفو","383",0));
             allCountries.add(new CountriesFlagModel("ye","اليمن","967",0));
             allCountries.add(new CountriesFlagModel("yt","مايوت","262",0));
             allCountries.add(new CountriesFlagModel("za","جنوب أفريقيا","27",0));
             allCountries.add(new CountriesFlagModel("zm","زامبيا","260",0));
             allCountries.add(new CountriesFlagModel("zw","زيمبابوي","263",0));

        }else{
            // This branch holds the same 241 codes as the Arabic one, in the same source order.
            // Because the sort is by name, the two languages can return a code at different
            // positions. For example, dz is near the start of the English list as "Algeria", while
            // in Arabic its position follows the code-unit order of "الجزائر".
            allCountries.add(new CountriesFlagModel("dz","Algeria","213",0));
            allCountries.add(new CountriesFlagModel("km","Comoros","269",0));
            allCountries.add(new CountriesFlagModel("iq","Iraq","964",0));
            allCountries.add(new CountriesFlagModel("jo","Jordan","962",0));
            allCountries.add(new CountriesFlagModel("lb","Lebanon","961",0));
            allCountries.add(new CountriesFlagModel("mr","Mauritania","222",0));
            allCountries.add(new CountriesFlagModel("ma","Morocco","212",0));
            allCountries.add(new CountriesFlagModel("ps","Palestine","970",0));
            allCountries.add(new CountriesFlagModel("so","Somalia","252",0));
            allCountries.add(new CountriesFlagModel("ss","South Sudan","211",0));
            allCountries.add(new CountriesFlagModel("sd","Sudan","249",0));
            allCountries.add(new CountriesFlagModel("tn","Tunisia","216",0));
            // After sorting, "United Kingdom" comes before "United States of America": the names
            // match through "United ", and then 'k' is less than 's' once case is folded. Both
            // keep their dial strings, "44" and "1", unchanged.
            allCountries.add(new CountriesFlagModel("us","United States of America","1",0));
            allCountries.add(new CountriesFlagModel("gb","United Kingdom","44",0));
            allCountries.add(new CountriesFlagModel("ad","Andorra","376",0));
            allCountries.add(new CountriesFlagModel("af","Afghanistan","93",0));
            allCountries.add(new CountriesFlagModel("ag","Antigua and Barbuda","1268",0));
            allCountries.add(new CountriesFlagModel("ai","Anguilla","1264",0));
            allCountries.add(new CountriesFlagModel("al","Albania","355",0));
            allCountries.add(new CountriesFlagModel("am","Armenia","374",0));
            allCountries.add(new CountriesFlagModel("an","Netherlands Antilles","599",0));
            allCountries.add(new CountriesFlagModel("ao","Angola","244",0));
            allCountries.add(new CountriesFlagModel("aq","Antarctica","672",0));
            allCountries.add(new CountriesFlagModel("ar","Argentina","54",0));
            // Comparison is character by character with no word splitting. "Aland Islands" sorts
            // before "AmericanSamoa" because 'l' (108) is less than 'm' (109). "AmericanSamoa"
            // then sorts before "Andorra" because 'm' is less than 'n'.
            allCountries.add(new CountriesFlagModel("as","AmericanSamoa","1684",0));
            allCountries.add(new CountriesFlagModel("at","Austria","43",0));
            allCountries.add(new CountriesFlagModel("au","Australia","61",0));
            allCountries.add(new CountriesFlagModel("aw","Aruba","297",0));
            allCountries.add(new CountriesFlagModel("ax","Aland Islands","358",0));
            allCountries.add(new CountriesFlagModel("az","Azerbaijan","994",0));
            allCountries.add(new CountriesFlagModel("ba","Bosnia and Herzegovina","387",0));
            allCountries.add(new CountriesFlagModel("bb","Barbados","1246",0));
            allCountries.add(new CountriesFlagModel("bd","Bangladesh","880",0));
            allCountries.add(new CountriesFlagModel("be","Belgium","32",0));
            allCountries.add(new CountriesFlagModel("bf","Burkina Faso","226",0));
            allCountries.add(new CountriesFlagModel("bg","Bulgaria","359",0));
            allCountries.add(new CountriesFlagModel("bi","Burundi","257",0));
            allCountries.add(new CountriesFlagModel("bj","Benin","229",0));
            allCountries.add(new CountriesFlagModel("bl","Saint Barthelemy","590",0));
            allCountries.add(new CountriesFlagModel("bm","Bermuda","1441",0));
            allCountries.add(new CountriesFlagModel("bn","Brunei Darussalam","673",0));
            allCountries.add(new CountriesFlagModel("bo","Bolivia","591",0));
            allCountries.add(new CountriesFlagModel("bq","Bonaire","599",0));
            allCountries.add(new CountriesFlagModel("br","Brazil","55",0));
            allCountries.add(new CountriesFlagModel("bs","Bahamas","1242",0));
            allCountries.add(new CountriesFlagModel("bt","Bhutan","975",0));
            allCountries.add(new CountriesFlagModel("bv","Bouvet Island","47",0));
            allCountries.add(new CountriesFlagModel("bw","Botswana","267",0));
            allCountries.add(new CountriesFlagModel("by","Belarus","375",0));
            allCountries.add(new CountriesFlagModel("bz","Belize","501",0));
            allCountries.add(new CountriesFlagModel("ca","Canada","1",0));
            allCountries.add(new CountriesFlagModel("cc","Cocos (Keeling) Islands","61",0));
            // When one name is a prefix of another, the shorter name sorts first. So "Congo",
            // added for cg just below, sorts before this longer "Congo, The Democratic Republic of
            // the Congo". "Guinea" before "Guinea-Bissau" and "Niger" before "Nigeria" follow the
            // same rule.
            allCountries.add(new CountriesFlagModel("cd","Congo, The Democratic Republic of the Congo","243",0));
            allCountries.add(new CountriesFlagModel("cf","Central African Republic","236",0));
            allCountries.add(new CountriesFlagModel("cg","Congo","242",0));
            allCountries.add(new CountriesFlagModel("ch","Switzerland","41",0));
            allCountries.add(new CountriesFlagModel("ci","Ivory Coast","225",0));
            allCountries.add(new CountriesFlagModel("ck","Cook Islands","682",0));
            allCountries.add(new CountriesFlagModel("cl","Chile","56",0));
            allCountries.add(new CountriesFlagModel("cm","Cameroon","237",0));
            allCountries.add(new CountriesFlagModel("cn","China","86",0));
            allCountries.add(new CountriesFlagModel("co","Colombia","57",0));
            allCountries.add(new CountriesFlagModel("cr","Costa Rica","506",0));
            allCountries.add(new CountriesFlagModel("cu","Cuba","53",0));
            allCountries.add(new CountriesFlagModel("cv","Cape Verde","238",0));
            allCountries.add(new CountriesFlagModel("cw","Curacao","599",0));
            allCountries.add(new CountriesFlagModel("cx","Christmas Island","61",0));
            allCountries.add(new CountriesFlagModel("cy","Cyprus","357",0));
            allCountries.add(new CountriesFlagModel("cz","Czech Republic","420",0));
            allCountries.add(new CountriesFlagModel("de","Germany","49",0));
            allCountries.add(new CountriesFlagModel("dj","Djibouti","253",0));
            allCountries.add(new CountriesFlagModel("dk","Denmark","45",0));
            allCountries.add(new CountriesFlagModel("dm","Dominica","1767",0));
            allCountries.add(new CountriesFlagModel("do","Dominican Republic","1849",0));
            allCountries.add(new CountriesFlagModel("ec","Ecuador","593",0));
            allCountries.add(new CountriesFlagModel("ee","Estonia","372",0));
            allCountries.add(new CountriesFlagModel("eh","Western Sahara","212",0));
            allCountries.add(new CountriesFlagModel("er","Eritrea","291",0));
            allCountries.add(new CountriesFlagModel("es","Spain","34",0));
            allCountries.add(new CountriesFlagModel("et","Ethiopia","251",0));
            allCountries.add(new CountriesFlagModel("fi","Finland","358",0));
            allCountries.add(new CountriesFlagModel("fj","Fiji","679",0));
            allCountries.add(new CountriesFlagModel("fk","Falkland Islands (Malvinas)","500",0));
            allCountries.add(new CountriesFlagModel("fm","Micronesia, Federated States of Micronesia","691",0));
            allCountries.add(new CountriesFlagModel("fo","Faroe Islands","298",0));
            allCountries.add(new CountriesFlagModel("fr","France","33",0));
            allCountries.add(new CountriesFlagModel("ga","Gabon","241",0));
            allCountries.add(new CountriesFlagModel("gd","Grenada","1473",0));
            allCountries.add(new CountriesFlagModel("ge","Georgia","995",0));
            allCountries.add(new CountriesFlagModel("gf","French Guiana","594",0));
            allCountries.add(new CountriesFlagModel("gg","Guernsey","44",0));
            allCountries.add(new CountriesFlagModel("gh","Ghana","233",0));
            allCountries.add(new CountriesFlagModel("gi","Gibraltar","350",0));
            allCountries.add(new CountriesFlagModel("gl","Greenland","299",0));
            allCountries.add(new CountriesFlagModel("gm","Gambia","220",0));
            allCountries.add(new CountriesFlagModel("gn","Guinea","224",0));
            allCountries.add(new CountriesFlagModel("gp","Guadeloupe","590",0));
            allCountries.add(new CountriesFlagModel("gq","Equatorial Guinea","240",0));
            allCountries.add(new CountriesFlagModel("gr","Greece","30",0));
            allCountries.add(new CountriesFlagModel("gs","South Georgia and the South Sandwich Islands","500",0));
            allCountries.add(new CountriesFlagModel("gt","Guatemala","502",0));
            allCountries.add(new CountriesFlagModel("gu","Guam","1671",0));
            allCountries.add(new CountriesFlagModel("gw","Guinea-Bissau","245",0));
            allCountries.add(new CountriesFlagModel("gy","Guyana","595",0));
            allCountries.add(new CountriesFlagModel("hk","Hong Kong","852",0));
            allCountries.add(new CountriesFlagModel("hm","Heard Island and McDonald Islands","0",0));
            allCountries.add(new CountriesFlagModel("hn","Honduras","504",0));
            allCountries.add(new CountriesFlagModel("hr","Croatia","385",0));
            allCountries.add(new CountriesFlagModel("ht","Haiti","509",0));
            allCountries.add(new CountriesFlagModel("hu","Hungary","36",0));
            allCountries.add(new CountriesFlagModel("id","Indonesia","62",0));
            allCountries.add(new CountriesFlagModel("ie","Ireland","353",0));
            allCountries.add(new CountriesFlagModel("il","Israel","972",0));
            allCountries.add(new CountriesFlagModel("im","Isle of Man","44",0));
            allCountries.add(new CountriesFlagModel("io","British Indian Ocean Territory","246",0));
            allCountries.add(new CountriesFlagModel("ir","Iran, Islamic Republic of Persian Gulf","98",0));
            allCountries.add(new CountriesFlagModel("is","Iceland","354",0));
            allCountries.add(new CountriesFlagModel("it","Italy","39",0));
            allCountries.add(new CountriesFlagModel("je","Jersey","44",0));
            allCountries.add(new CountriesFlagModel("jm","Jamaica","1876",0));
            allCountries.add(new CountriesFlagModel("jp","Japan","81",0));
            allCountries.add(new CountriesFlagModel("ke","Kenya","254",0));
            allCountries.add(new CountriesFlagModel("kg","Kyrgyzstan","996",0));
            allCountries.add(new CountriesFlagModel("kh","Cambodia","855",0));
            allCountries.add(new CountriesFlagModel("ki","Kiribati","686",0));
            allCountries.add(new CountriesFlagModel("kn","Saint Kitts and Nevis","1869",0));
            allCountries.add(new CountriesFlagModel("kp","North Korea","850",0));
            allCountries.add(new CountriesFlagModel("kr","South Korea","82",0));
            allCountries.add(new CountriesFlagModel("ky","Cayman Islands","345",0));
            // Kazakhstan shares "7" with ru. Any dial-string lookup has to allow for both entries.
            allCountries.add(new CountriesFlagModel("kz","Kazakhstan","7",0));
            allCountries.add(new CountriesFlagModel("la","Laos","856",0));
            allCountries.add(new CountriesFlagModel("lc","Saint Lucia","1758",0));
            allCountries.add(new CountriesFlagModel("li","Liechtenstein","423",0));
            allCountries.add(new CountriesFlagModel("lk","Sri Lanka","94",0));
            allCountries.add(new CountriesFlagModel("lr","Liberia","231",0));
            allCountries.add(new CountriesFlagModel("ls","Lesotho","266",0));
            allCountries.add(new CountriesFlagModel("lt","Lithuania","370",0));
            allCountries.add(new CountriesFlagModel("lu","Luxembourg","352",0));
            allCountries.add(new CountriesFlagModel("lv","Latvia","371",0));
            allCountries.add(new CountriesFlagModel("ly","Libyan Arab Jamahiriya","218",0));
            allCountries.add(new CountriesFlagModel("mc","Monaco","377",0));
            allCountries.add(new CountriesFlagModel("md","Moldova","373",0));
            allCountries.add(new CountriesFlagModel("me","Montenegro","382",0));
            allCountries.add(new CountriesFlagModel("mf","Saint Martin","590",0));
            allCountries.add(new CountriesFlagModel("mg","Madagascar","261",0));
            allCountries.add(new CountriesFlagModel("mh","Marshall Islands","692",0));
            allCountries.add(new CountriesFlagModel("mk","Macedonia","389",0));
            allCountries.add(new CountriesFlagModel("ml","Mali","223",0));
            allCountries.add(new CountriesFlagModel("mm","Myanmar","95",0));
            allCountries.add(new CountriesFlagModel("mn","Mongolia","976",0));
            allCountries.add(new CountriesFlagModel("mo","Macao","853",0));
            allCountries.add(new CountriesFlagModel("mp","Northern Mariana Islands","1670",0));
            allCountries.add(new CountriesFlagModel("mq","Martinique","596",0));
            allCountries.add(new CountriesFlagModel("ms","Montserrat","1664",0));
            allCountries.add(new CountriesFlagModel("mt","Malta","356",0));
            allCountries.add(new CountriesFlagModel("mu","Mauritius","230",0));
            allCountries.add(new CountriesFlagModel("mv","Maldives","960",0));
            allCountries.add(new CountriesFlagModel("mw","Malawi","265",0));
            allCountries.add(new CountriesFlagModel("mx","Mexico","52",0));
            allCountries.add(new CountriesFlagModel("my","Malaysia","60",0));
            allCountries.add(new CountriesFlagModel("mz","Mozambique","258",0));
            allCountries.add(new CountriesFlagModel("na","Namibia","264",0));
            allCountries.add(new CountriesFlagModel("nc","New Caledonia","687",0));
            allCountries.add(new CountriesFlagModel("ne","Niger","227",0));
            allCountries.add(new CountriesFlagModel("nf","Norfolk Island","672",0));
            allCountries.add(new CountriesFlagModel("ng","Nigeria","234",0));
            allCountries.add(new CountriesFlagModel("ni","Nicaragua","505",0));
            allCountries.add(new CountriesFlagModel("nl","Netherlands","31",0));
            allCountries.add(new CountriesFlagModel("no","Norway","47",0));
            allCountries.add(new CountriesFlagModel("np","Nepal","977",0));
            allCountries.add(new CountriesFlagModel("nr","Nauru","674",0));
            allCountries.add(new CountriesFlagModel("nu","Niue","683",0));
            allCountries.add(new CountriesFlagModel("nz","New Zealand","64",0));
            allCountries.add(new CountriesFlagModel("pa","Panama","507",0));
            allCountries.add(new CountriesFlagModel("pe","Peru","51",0));
            allCountries.add(new CountriesFlagModel("pf","French Polynesia","689",0));
            allCountries.add(new CountriesFlagModel("pg","Papua New Guinea","675",0));
            allCountries.add(new CountriesFlagModel("pl","Poland","48",0));
            allCountries.add(new CountriesFlagModel("pm","Saint Pierre and Miquelon","508",0));
            allCountries.add(new CountriesFlagModel("pn","Pitcairn","872",0));
            allCountries.add(new CountriesFlagModel("pr","Puerto Rico","1939",0));
            allCountries.add(new CountriesFlagModel("pt","Portugal","351",0));
            allCountries.add(new CountriesFlagModel("pw","Palau","680",0));
            allCountries.add(new CountriesFlagModel("py","Paraguay","595",0));
            allCountries.add(new CountriesFlagModel("re","Reunion","262",0));
            allCountries.add(new CountriesFlagModel("ro","Romania","40",0));
            allCountries.add(new CountriesFlagModel("rs","Serbia","381",0));
            allCountries.add(new CountriesFlagModel("ru","Russia","7",0));
            allCountries.add(new CountriesFlagModel("rw","Rwanda","250",0));
            allCountries.add(new CountriesFlagModel("sb","Solomon Islands","677",0));
            allCountries.add(new CountriesFlagModel("sc","Seychelles","248",0));
            allCountries.add(new CountriesFlagModel("se","Sweden","46",0));
            allCountries.add(new CountriesFlagModel("sg","Singapore","65",0));
            allCountries.add(new CountriesFlagModel("sh","Saint Helena, Ascension and Tristan Da Cunha","290",0));
            allCountries.add(new CountriesFlagModel("si","Slovenia","386",0));
            allCountries.add(new CountriesFlagModel("sj","Svalbard and Jan Mayen","47",0));
            allCountries.add(new CountriesFlagModel("sk","Slovakia","421",0));
            allCountries.add(new CountriesFlagModel("sl","Sierra Leone","232",0));
            allCountries.add(new CountriesFlagModel("sm","San Marino","378",0));
            allCountries.add(new CountriesFlagModel("sn","Senegal","221",0));
            allCountries.add(new CountriesFlagModel("sr","Suriname","597",0));
            allCountries.add(new CountriesFlagModel("st","Sao Tome and Principe","239",0));
            allCountries.add(new CountriesFlagModel("sv","El Salvador","503",0));
            allCountries.add(new CountriesFlagModel("sx","Sint Maarten","1",0));
            allCountries.add(new CountriesFlagModel("sy","Syrian Arab Republic","963",0));
            allCountries.add(new CountriesFlagModel("sz","Swaziland","268",0));
            allCountries.add(new CountriesFlagModel("tc","Turks and Caicos Islands","1649",0));
            allCountries.add(new CountriesFlagModel("td","Chad","235",0));
            allCountries.add(new CountriesFlagModel("tf","French Southern Territories","262",0));
            allCountries.add(new CountriesFlagModel("tg","Togo","228",0));
            allCountries.add(new CountriesFlagModel("th","Thailand","66",0));
            allCountries.add(new CountriesFlagModel("tj","Tajikistan","992",0));
            allCountries.add(new CountriesFlagModel("tk","Tokelau","690",0));
            allCountries.add(new CountriesFlagModel("tl","East Timor","670",0));
            allCountries.add(new CountriesFlagModel("tm","Turkmenistan","993",0));
            allCountries.add(new CountriesFlagModel("to","Tonga","676",0));
            allCountries.add(new CountriesFlagModel("tr","Turkey","90",0));
            allCountries.add(new CountriesFlagModel("tt","Trinidad and Tobago","1868",0));
            allCountries.add(new CountriesFlagModel("tv","Tuvalu","688",0));
            allCountries.add(new CountriesFlagModel("tw","Taiwan","886",0));
            allCountries.add(new CountriesFlagModel("tz","Tanzania, United Republic of Tanzania","255",0));
            allCountries.add(new CountriesFlagModel("ua","Ukraine","380",0));
            allCountries.add(new CountriesFlagModel("ug","Uganda","256",0));
            // Punctuation counts in the comparison. '.' is code 46, which is below any letter.
            // "U.S. Minor Outlying Islands" therefore sorts before "Uganda", "Ukraine" and "United
            // Kingdom", since the second character '.' is compared against 'g', 'k' or 'n'.
            allCountries.add(new CountriesFlagModel("um","U.S. Minor Outlying Islands","0",0));
            allCountries.add(new CountriesFlagModel("uy","Uruguay","598",0));
            allCountries.add(new CountriesFlagModel("uz","Uzbekistan","998",0));
            allCountries.add(new CountriesFlagModel("va","Holy See (Vatican City State)","379",0));
            allCountries.add(new CountriesFlagModel("vc","Saint Vincent and the Grenadines","1784",0));
            allCountries.add(new CountriesFlagModel("ve","Venezuela, Bolivarian Republic of Venezuela","58",0));
            allCountries.add(new CountriesFlagModel("vg","Virgin Islands, British","1284",0));
            allCountries.add(new CountriesFlagModel("vi","Virgin Islands, U.S.","1340",0));
            allCountries.add(new CountriesFlagModel("vn","Vietnam","84",0));
            allCountries.add(new CountriesFlagModel("vu","Vanuatu","678",0));
            allCountries.add(new CountriesFlagModel("wf","Wallis and Futuna","681",0));
            // "Saint ..." names sort before "Samoa", which sorts before "San Marino", because the
            // third characters compare as 'i' < 'm' < 'n'.
            allCountries.add(new CountriesFlagModel("ws","Samoa","685",0));
            allCountries.add(new CountriesFlagModel("xk","Kosovo","383",0));
            allCountries.add(new CountriesFlagModel("ye","Yemen","967",0));
            allCountries.add(new CountriesFlagModel("yt","Mayotte","262",0));
            allCountries.add(new CountriesFlagModel("za","South Africa","27",0));
            allCountries.add(new CountriesFlagModel("zm","Zambia","260",0));
            // Because the list is sorted afterwards, this being the last entry added does not make
            // it last in the result. In English, "Zambia" sorts before "Zimbabwe" since 'a' is
            // less than 'i', and no English name here sorts after "Zimbabwe".
            allCountries.add(new CountriesFlagModel("zw","Zimbabwe","263",0));
        }

        /*Sorting*/
        Collections.sort(allCountries, new CountryNameComparator());
        // By this point the list has been sorted in place. Collections.sort on a List is stable,
        // so entries whose names compare as equal would keep their source order. A new comparator
        // is created for each call; it holds no state, so one shared instance would give the same
        // result. The sort takes O(n log n) comparisons over the 241 entries. An exception from
        // compare, such as one caused by a null name, would end the call before anything is
        // returned.
        return allCountries;
    }
    /**
     * Orders models by their getName() values, ignoring letter case. The class is public and
     * static, so other code can create it without a CountryLists instance. It can also sort other
     * lists, such as the unsorted result of getGulfCountries. It holds no fields, so one instance
     * can be reused and shared.
     */
    public static class CountryNameComparator implements Comparator<CountriesFlagModel> {

        /**
         * Follows the Comparator contract: a negative result puts left first, zero means the two
         * names match when case is ignored, and a positive result puts right first. Given the same
         * two names, it gives the same answer every time.
         */
        @Override
        public int compare(CountriesFlagModel left, CountriesFlagModel right) {
            // compareToIgnoreCase folds each pair of characters through upper and then lower case
            // before comparing them. It does not use a locale or collation rules. "united kingdom"
            // and "United Kingdom" compare as 0, and "Chad" sorts before "chile" because 'a' is
            // less than 'i'. Both getName() results must be non-null, because the call is made on
            // left's name and passes right's name as the argument.
            return left.getName().compareToIgnoreCase(right.getName());
        }
    }


}
