/*
 * Keeps a fixed, in-memory table of countries and finds entries in it by a two-letter code. Each
 * entry pairs a lowercase code with an Arabic-script display name, a string of dial-code digits
 * and an int flag. The table is built once when the class is initialized, through repeated calls
 * to the single constructor. findByCode walks that table in array order and hands back the shared
 * instance it finds, or null. No method assigns the fields after construction, so every entry
 * keeps the values it was built with for as long as the class is loaded.
 */
package app.util2;

/**
 * One country record. equals and hashCode are not overridden, so two records built from the same
 * arguments still compare unequal. Records returned by findByCode, however, are the very objects
 * held in COUNTRIES, so two lookups with the same code give results that are identical under ==.
 */
public class CountryDialCode {

    /**
     * The -1 initializer runs before the constructor body, and the only constructor then assigns
     * flag from its argument. So every record ends up holding the value passed in, never the -1.
     * Every entry in COUNTRIES passes 0.
     */
    private int flag = -1;
    /**
     * In every table entry this is two lowercase ASCII letters. It is the key findByCode compares
     * against with a case-sensitive equals, so a stored value in another case would only match
     * input in exactly that case.
     */
    private String countryCode;
    /**
     * Display name in Arabic script, which is written right to left. Some names carry parentheses
     * or an Arabic comma surrounded by spaces, for example the entries for "cd", "ve" and "tz".
     * Code that splits names on punctuation would therefore break these names into pieces.
     */
    private String name;
    /**
     * Digits only, with no leading plus sign and from one to four characters long, for example "7"
     * for "ru" and "1268" for "ag". The values are not unique. "1" appears for "us", "ca" and
     * "sx", "44" for "gb", "gg", "im" and "je", and "599" for "an", "bq" and "cw". Two entries,
     * "hm" and "um", hold "0". Some values are also prefixes of others, such as "7" and "77", or
     * "1" and "1268". Because of this, this field cannot identify a single entry.
     */
    private String dialCode;

    /**
     * Stores the four arguments as given, with no checks on them. A null or uppercase countryCode
     * would be kept as it is, and findByCode would never return such a record for lowercase input.
     */
    public CountryDialCode(String countryCode, String name, String dialCode, int flag) {
        this.countryCode = countryCode;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    /**
     * Filled during static initialization, so the table is complete before any static method of
     * the class can run. The first 24 entries form a leading group in no alphabetical order, from
     * "ae" through "gb". Every entry after that is sorted by code. Each code appears exactly once,
     * so the order changes only how many comparisons a lookup takes, not which record it finds.
     * For example, "ae" is found on the first comparison, while "zw" needs a pass over the whole
     * table. Adding an entry with a code already present would leave the later one unreachable
     * through findByCode.
     */
    public static final CountryDialCode[] COUNTRIES = new CountryDialCode[]{
            new CountryDialCode("ae", "الإمارات العربية المتحدة", "971", 0),
            new CountryDialCode("ph", "الفلبين", "63", 0),
            new CountryDialCode("in", "الهند", "91", 0),
            new CountryDialCode("sa", "المملكة العربية السعودية", "966", 0),
            new CountryDialCode("pk", "باكستان", "92", 0),
            new CountryDialCode("bh", "البحرين", "973", 0),
            new CountryDialCode("kw", "الكويت", "965", 0),
            new CountryDialCode("om", "سلطنة عمان", "968", 0),
            new CountryDialCode("eg", "مصر", "20", 0),
            new CountryDialCode("dz", "الجزائر", "213", 0),
            new CountryDialCode("qa", "دولة قطر", "974", 0),
            new CountryDialCode("km", "جزر القمر", "269", 0),
            new CountryDialCode("iq", "العراق", "964", 0),
            new CountryDialCode("jo", "الأردن", "962", 0),
            new CountryDialCode("lb", "لبنان", "961", 0),
            new CountryDialCode("mr", "موريتانيا", "222", 0),
            new CountryDialCode("ma", "المغرب", "212", 0),
            new CountryDialCode("ps", "الأراضي الفلسطينية", "970", 0),
            new CountryDialCode("so", "الصومال", "252", 0),
            new CountryDialCode("ss", "جنوب السودان", "211", 0),
            new CountryDialCode("sd", "سودان", "249", 0),
            new CountryDialCode("tn", "تونس", "216", 0),
            new CountryDialCode("us", "الولايات المتحدة", "1", 0),
            new CountryDialCode("gb", "المملكة المتحدة", "44", 0),
            new CountryDialCode("ad", "أندورا", "376", 0),
            new CountryDialCode("af", "أفغانستان", "93", 0),
            new CountryDialCode("ag", "أنتيغوا وبربودا", "1268", 0),
            new CountryDialCode("ai", "أنغويل", "1264", 0),
            new CountryDialCode("al", "ألبانيا", "355", 0),
            new CountryDialCode("am", "أرمينيا", "374", 0),
            new CountryDialCode("an", "جزر الأنتيل الهولندية", "599", 0),
            new CountryDialCode("ao", "أنغولا", "244", 0),
            new CountryDialCode("aq", "القارة القطبية الجنوبية", "672", 0),
            new CountryDialCode("ar", "الأرجنتين", "54", 0),
            new CountryDialCode("as", "ساموا الأمريكية", "1684", 0),
            new CountryDialCode("at", "النمسا", "43", 0),
            new CountryDialCode("au", "أستراليا", "61", 0),
            new CountryDialCode("aw", "أروبا", "297", 0),
            new CountryDialCode("ax", "جزر آلاند", "358", 0),
            new CountryDialCode("az", "أذربيجان", "994", 0),
            new CountryDialCode("ba", "البوسنة و الهرسك", "387", 0),
            new CountryDialCode("bb", "بربادوس", "1246", 0),
            new CountryDialCode("bd", "بنغلاديش", "880", 0),
            new CountryDialCode("be", "بلجيكا", "32", 0),
            new CountryDialCode("bf", "بوركينا فاسو", "226", 0),
            new CountryDialCode("bg", "بلغاريا", "359", 0),
            new CountryDialCode("bi", "بوروندي", "257", 0),
            new CountryDialCode("bj", "بنين", "229", 0),
            new CountryDialCode("bl", "سانت بارتيليمي", "590", 0),
            new CountryDialCode("bm", "برمودا", "1441", 0),
            new CountryDialCode("bn", "بروناي دار السلام", "673", 0),
            new CountryDialCode("bo", "بوليفيا", "591", 0),
            new CountryDialCode("bq", "بونير", "599", 0),
            new CountryDialCode("br", "البرازيل", "55", 0),
            new CountryDialCode("bs", "الباهاما", "1242", 0),
            new CountryDialCode("bt", "بوتان", "975", 0),
            new CountryDialCode("bv", "جزيرة بوفيت", "47", 0),
            new CountryDialCode("bw", "بوتسوانا", "267", 0),
            new CountryDialCode("by", "روسيا البيضاء", "375", 0),
            new CountryDialCode("bz", "بليز", "501", 0),
            new CountryDialCode("ca", "كندا", "1", 0),
            new CountryDialCode("cc", "جزر كوكوس (كيلينغ)", "61", 0),
            new CountryDialCode("cd", "الكونغو ، جمهورية الكونغو الديمقراطية", "243", 0),
            new CountryDialCode("cf", "جمهورية افريقيا الوسطى", "236", 0),
            new CountryDialCode("cg", "الكونغو", "242", 0),
            new CountryDialCode("ch", "سويسرا", "41", 0),
            new CountryDialCode("ci", "ساحل العاج", "225", 0),
            new CountryDialCode("ck", "جزر كوك", "682", 0),
            new CountryDialCode("cl", "تشيلي", "56", 0),
            new CountryDialCode("cm", "الكاميرون", "237", 0),
            new CountryDialCode("cn", "الصين", "86", 0),
            new CountryDialCode("co", "كولومبيا", "57", 0),
            new CountryDialCode("cr", "كوستا ريكا", "506", 0),
            new CountryDialCode("cu", "كوبا", "53", 0),
            new CountryDialCode("cv", "الرأس الأخضر", "238", 0),
            new CountryDialCode("cw", "كوراساو", "599", 0),
            new CountryDialCode("cx", "جزيرة الكريسماس", "61", 0),
            new CountryDialCode("cy", "قبرص", "357", 0),
            new CountryDialCode("cz", "جمهورية التشيك", "420", 0),
            new CountryDialCode("de", "ألمانيا", "49", 0),
            new CountryDialCode("dj", "جيبوتي", "253", 0),
            new CountryDialCode("dk", "الدنمارك", "45", 0),
            new CountryDialCode("dm", "دومينيكا", "1767", 0),
            new CountryDialCode("do", "جمهورية الدومنيكان", "1849", 0),
            new CountryDialCode("ec", "الإكوادور", "593", 0),
            new CountryDialCode("ee", "استونيا", "372", 0),
            new CountryDialCode("eh", "الصحراء الغربية", "212", 0),
            new CountryDialCode("er", "إريتريا", "291", 0),
            new CountryDialCode("es", "إسبانيا", "34", 0),
            new CountryDialCode("et", "أثيوبيا", "251", 0),
            new CountryDialCode("fi", "فنلندا", "358", 0),
            new CountryDialCode("fj", "فيجي", "679", 0),
            new CountryDialCode("fk", "جزر فوكلاند (مالفيناس)", "500", 0),
            new CountryDialCode("fm", "ميكرونيسيا ، ولايات ميكرونيسيا الموحدة", "691", 0),
            new CountryDialCode("fo", "جزر فارو", "298", 0),
            new CountryDialCode("fr", "فرنسا", "33", 0),
            new CountryDialCode("ga", "الغابون", "241", 0),
            new CountryDialCode("gd", "غرينادا", "1473", 0),
            new CountryDialCode("ge", "جورجيا", "995", 0),
            new CountryDialCode("gf", "غيانا الفرنسية", "594", 0),
            new CountryDialCode("gg", "غيرنزي", "44", 0),
            new CountryDialCode("gh", "غانا", "233", 0),
            new CountryDialCode("gi", "جبل طارق", "350", 0),
            new CountryDialCode("gl", "جرينلاند", "299", 0),
            new CountryDialCode("gm", "غامبيا", "220", 0),
            new CountryDialCode("gn", "غينيا", "224", 0),
            new CountryDialCode("gp", "غوادلوب", "590", 0),
            new CountryDialCode("gq", "غينيا الإستوائية", "240", 0),
            new CountryDialCode("gr", "اليونان", "30", 0),
            new CountryDialCode("gs", "جورجيا الجنوبية وجزر ساندويتش الجنوبية", "500", 0),
            new CountryDialCode("gt", "غواتيمالا", "502", 0),
            new CountryDialCode("gu", "غوام", "1671", 0),
            new CountryDialCode("gw", "غينيا بيساو", "245", 0),
            new CountryDialCode("gy", "غيانا", "595", 0),
            new CountryDialCode("hk", "هونغ كونغ", "852", 0),
            new CountryDialCode("hm", "جزيرة هيرد وجزر ماكدونالد", "0", 0),
            new CountryDialCode("hn", "هندوراس", "504", 0),
            new CountryDialCode("hr", "كرواتيا", "385", 0),
            new CountryDialCode("ht", "هايتي", "509", 0),
            new CountryDialCode("hu", "المجر", "36", 0),
            new CountryDialCode("id", "أندونيسيا", "62", 0),
            new CountryDialCode("ie", "أيرلندا", "353", 0),
            new CountryDialCode("il", "إسرائيل", "972", 0),
            new CountryDialCode("im", "جزيرة مان", "44", 0),
            new CountryDialCode("io", "إقليم المحيط الهندي البريطاني", "246", 0),
            new CountryDialCode("ir", "جمهورية ايران الاسلامية", "98", 0),
            new CountryDialCode("is", "أيسلندا", "354", 0),
            new CountryDialCode("it", "إيطاليا", "39", 0),
            new CountryDialCode("je", "جيرسي سيتي", "44", 0),
            new CountryDialCode("jm", "جامايكا", "1876", 0),
            new CountryDialCode("jp", "اليابان", "81", 0),
            new CountryDialCode("ke", "كينيا", "254", 0),
            new CountryDialCode("kg", "قرغيزستان", "996", 0),
            new CountryDialCode("kh", "كمبوديا", "855", 0),
            new CountryDialCode("ki", "كيريباس", "686", 0),
            new CountryDialCode("kn", "سانت كيتس ونيفيس", "1869", 0),
            new CountryDialCode("kp", "كوريا الشمالية", "850", 0),
            new CountryDialCode("kr", "كوريا الجنوبية", "82", 0),
            new CountryDialCode("ky", "جزر كايمان", "345", 0),
            new CountryDialCode("kz", "كازاخستان", "77", 0),
            new CountryDialCode("la", "لاوس", "856", 0),
            new CountryDialCode("lc", "القديسة لوسيا", "1758", 0),
            new CountryDialCode("li", "ليشتنشتاين", "423", 0),
            new CountryDialCode("lk", "سيريلانكا", "94", 0),
            new CountryDialCode("lr", "ليبيريا", "231", 0),
            new CountryDialCode("ls", "ليسوتو", "266", 0),
            new CountryDialCode("lt", "ليتوانيا", "370", 0),
            new CountryDialCode("lu", "لوكسمبورغ", "352", 0),
            new CountryDialCode("lv", "لاتفيا", "371", 0),
            new CountryDialCode("ly", "الجماهيرية العربية الليبية", "218", 0),
            new CountryDialCode("mc", "موناكو", "377", 0),
            new CountryDialCode("md", "مولدوفا", "373", 0),
            new CountryDialCode("me", "الجبل الأسود", "382", 0),
            new CountryDialCode("mf", "القديس مارتن", "590", 0),
            new CountryDialCode("mg", "مدغشقر", "261", 0),
            new CountryDialCode("mh", "جزر مارشال", "692", 0),
            new CountryDialCode("mk", "مقدونيا", "389", 0),
            new CountryDialCode("ml", "مالي", "223", 0),
            new CountryDialCode("mm", "ميانمار", "95", 0),
            new CountryDialCode("mn", "منغوليا", "976", 0),
            new CountryDialCode("mo", "ماكاو", "853", 0),
            new CountryDialCode("mp", "جزر مريانا الشمالية", "1670", 0),
            new CountryDialCode("mq", "مارتينيك", "596", 0),
            new CountryDialCode("ms", "مونتسيرات", "1664", 0),
            new CountryDialCode("mt", "مالطا", "356", 0),
            new CountryDialCode("mu", "موريشيوس", "230", 0),
            new CountryDialCode("mv", "جزر المالديف", "960", 0),
            new CountryDialCode("mw", "مالاوي", "265", 0),
            new CountryDialCode("mx", "المكسيك", "52", 0),
            new CountryDialCode("my", "ماليزيا", "60", 0),
            new CountryDialCode("mz", "موزمبيق", "258", 0),
            new CountryDialCode("na", "ناميبيا", "264", 0),
            new CountryDialCode("nc", "كاليدونيا الجديدة", "687", 0),
            new CountryDialCode("ne", "النيجر", "227", 0),
            new CountryDialCode("nf", "جزيرة نورفولك", "672", 0),
            new CountryDialCode("ng", "نيجيريا", "234", 0),
            new CountryDialCode("ni", "نيكاراجوا", "505", 0),
            new CountryDialCode("nl", "هولندا", "31", 0),
            new CountryDialCode("no", "النرويج", "47", 0),
            new CountryDialCode("np", "نيبال", "977", 0),
            new CountryDialCode("nr", "ناورو", "674", 0),
            new CountryDialCode("nu", "نيوي", "683", 0),
            new CountryDialCode("nz", "نيوزيلاندا", "64", 0),
            new CountryDialCode("pa", "بناما", "507", 0),
            new CountryDialCode("pe", "بيرو", "51", 0),
            new CountryDialCode("pf", "بولينيزيا الفرنسية", "689", 0),
            new CountryDialCode("pg", "بابوا غينيا الجديدة", "675", 0),
            new CountryDialCode("pl", "بولندا", "48", 0),
            new CountryDialCode("pm", "سانت بيير وميكلون", "508", 0),
            new CountryDialCode("pn", "بيتكيرن", "872", 0),
            new CountryDialCode("pr", "بورتوريكو", "1939", 0),
            new CountryDialCode("pt", "البرتغال", "351", 0),
            new CountryDialCode("pw", "بالاو", "680", 0),
            new CountryDialCode("py", "باراغواي", "595", 0),
            new CountryDialCode("re", "جزر ريونيون", "262", 0),
            new CountryDialCode("ro", "رومانيا", "40", 0),
            new CountryDialCode("rs", "صربيا", "381", 0),
            new CountryDialCode("ru", "روسيا", "7", 0),
            new CountryDialCode("rw", "رواندا", "250", 0),
            new CountryDialCode("sb", "جزر سليمان", "677", 0),
            new CountryDialCode("sc", "سيشيل", "248", 0),
            new CountryDialCode("se", "السويد", "46", 0),
            new CountryDialCode("sg", "سنغافورة", "65", 0),
            new CountryDialCode("sh", "سانت هيلانة ، أسنسيون وتريستان دا كونها", "290", 0),
            new CountryDialCode("si", "سلوفينيا", "386", 0),
            new CountryDialCode("sj", "سفالبارد وجان مايان", "47", 0),
            new CountryDialCode("sk", "سلوفاكيا", "421", 0),
            new CountryDialCode("sl", "سيرا ليون", "232", 0),
            new CountryDialCode("sm", "سان مارينو", "378", 0),
            new CountryDialCode("sn", "السنغال", "221", 0),
            new CountryDialCode("sr", "سورينام", "597", 0),
            new CountryDialCode("st", "ساو تومي وبرنسيبي", "239", 0),
            new CountryDialCode("sv", "السلفادور", "503", 0),
            new CountryDialCode("sx", "سينت مارتن", "1", 0),
            new CountryDialCode("sy", "الجمهورية العربية السورية", "963", 0),
            new CountryDialCode("sz", "إي سواتيني", "268", 0),
            new CountryDialCode("tc", "جزر تركس وكايكوس", "1649", 0),
            new CountryDialCode("td", "تشاد", "235", 0),
            new CountryDialCode("tf", "الأراضي الجنوبية الفرنسية", "262", 0),
            new CountryDialCode("tg", "توغو", "228", 0),
            new CountryDialCode("th", "تايلاند", "66", 0),
            new CountryDialCode("tj", "طاجيكستان", "992", 0),
            new CountryDialCode("tk", "توكيلاو", "690", 0),
            new CountryDialCode("tm", "تركمانستان", "993", 0),
            new CountryDialCode("to", "تونغا", "676", 0),
            new CountryDialCode("tr", "تركيا", "90", 0),
            new CountryDialCode("tt", "ترينداد وتوباغو", "1868", 0),
            new CountryDialCode("tv", "توفالو", "688", 0),
            new CountryDialCode("tw", "تايوان", "886", 0),
            new CountryDialCode("tz", "تنزانيا ، جمهورية تنزانيا المتحدة", "255", 0),
            new CountryDialCode("ua", "أوكرانيا", "380", 0),
            new CountryDialCode("ug", "أوغندا", "256", 0),
            new CountryDialCode("um", "جزر الولايات المتحدة الصغيرة النائية", "0", 0),
            new CountryDialCode("uy", "أوروغواي", "598", 0),
            new CountryDialCode("uz", "أوزبكستان", "998", 0),
            new CountryDialCode("va", "الكرسي البابوي (دولة مدينة الفاتيكان)", "379", 0),
            new CountryDialCode("vc", "سانت فنسنت وجزر غرينادين", "1784", 0),
            new CountryDialCode("ve", "فنزويلا ، جمهورية فنزويلا البوليفارية", "58", 0),
            new CountryDialCode("vg", "جزر العذراء البريطانية", "1284", 0),
            new CountryDialCode("vi", "جزر العذراء الأمريكية", "1340", 0),
            new CountryDialCode("vn", "فيتنام", "84", 0),
            new CountryDialCode("vu", "فانواتو", "678", 0),
            new CountryDialCode("wf", "واليس وفوتونا", "681", 0),
            new CountryDialCode("ws", "ساموا", "685", 0),
            new CountryDialCode("xk", "كوسوفو", "383", 0),
            new CountryDialCode("ye", "اليمن", "967", 0),
            new CountryDialCode("yt", "مايوت", "262", 0),
            new CountryDialCode("za", "جنوب أفريقيا", "27", 0),
            new CountryDialCode("zm", "زامبيا", "260", 0),
            new CountryDialCode("zw", "زيمبابوي", "263", 0),
    };

    /**
     * Linear search that returns the first record whose code equals the argument exactly. The
     * match is case-sensitive and does no trimming, so "AE", " ae" and an empty string all give
     * null. Passing null throws NullPointerException, because equals is invoked on the argument
     * itself. The result is the shared table instance rather than a copy.
     */
    public static CountryDialCode findByCode(String code){
        // The enhanced for loop visits COUNTRIES from index 0 upward. That order is what makes the
        // first matching entry win if a code is ever present twice.
        for(CountryDialCode country : COUNTRIES){
            // equals is called on the argument and not on the stored code, so a record holding a
            // null code would simply fail to match. Only a null argument makes this line throw.
            // For example, an argument of "eg" matches the ninth entry, and the method returns at
            // that point.
            if(code.equals(country.getCode())){
                return country;
            }
        }

        // Reached only after every entry has failed to match. Callers must check for null before
        // using the result, since an unknown or wrongly cased code ends up here.
        return null;
    }

    /**
     * Returns the key that findByCode matches against. Because every code in the table is unique,
     * findByCode(c.getCode()) returns c itself for any record c taken from COUNTRIES.
     */
    public String getCode(){
        return countryCode;
    }

    /**
     * Returns the stored Arabic-script name unchanged. Any display of this text has to allow for
     * right-to-left script, and for the parentheses and Arabic commas that some names contain.
     */
    public String getName(){
        return name;
    }
}
