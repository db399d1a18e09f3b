/*
 * Holds a fixed catalogue of 32 casino entries, built with the Casino constructor, and six id
 * lists that sort those entries into categories. A category list refers to an entry only by the
 * entry's first constructor argument. Code that turns a category into entries must match each
 * string against that argument in ALL_CASINOS. All values are top-level read-only lists from
 * listOf, built once when the file's values are first used. No function here changes them.
 */
package com.ixremex.data

/**
 * Each row passes the same arguments in the same order: an id, a display name, a logo name, a
 * bonus text, an integer, a short Russian description (cashback or rakeback and a game count), a
 * year, a link, and a named hasPromo flag. Every id is distinct, which the category lists rely on.
 * Each logo name is "logo_" plus the id, except jetcasino, which uses "logo_jet". Where the
 * description gives a percentage, the integer before it equals that percentage; for example,
 * cactus has 30 and "Кешбэк до 30%". The order of rows is the catalogue order, and the category
 * lists below use their own order.
 */
val ALL_CASINOS = listOf(
    Casino("martin",     "Martin",        "logo_martin",     "225% + 600 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2025, "https://offer-01.example/ref",                                                      hasPromo = true),
    Casino("cactus",     "Cactus",        "logo_cactus",     "до 425% + 555 FS",           30, "Кешбэк до 30% · 8 000+ игр",   2024, "https://offer-02.example/ref",                                                      hasPromo = true),
    Casino("motor",      "Motor",         "logo_motor",      "до 350% + 350 FS",           20, "Кешбэк до 20% · 6 000+ игр",   2025, "https://offer-03.example/ref",                                                      hasPromo = false),
    Casino("atom",       "Atom",          "logo_atom",       "225% + 600 FS",              20, "Кешбэк до 20% · 6 000+ игр",   2025, "https://offer-04.example/ref",                                                      hasPromo = false),
    Casino("7k",         "7K",            "logo_7k",         "до 827% + 427 FS",           12, "Кешбэк до 12% · 11 000+ игр",  2025, "https://offer-05.example/ref",                                                      hasPromo = true),
    Casino("fugu",       "FuGU",          "logo_fugu",       "до 250% + 500 FS",           10, "Рейкбек · 12 500+ игр",        2026, "https://offer-06.example/ref",                                                      hasPromo = false),
    Casino("kush",       "Kush",          "logo_kush",       "225% + 900 FS",              20, "Кешбэк до 20% · 9 000+ игр",   2025, "https://offer-07.example/ref",                                                      hasPromo = true),
    Casino("xon",        "X-ON",          "logo_xon",        "520% + 200 FS",              20, "Кешбэк до 20% · 7 000+ игр",   2025, "https://offer-08.example/ref",                                                      hasPromo = false),
    Casino("beef",       "Beef",          "logo_beef",       "до 250% + 600 FS",           10, "Рейкбек · 12 000+ игр",        2025, "https://offer-09.example/ref",                                                      hasPromo = false),
    Casino("iris",       "Iris",          "logo_iris",       "до 250% + 500 FS",           10, "Рейкбек · 12 500+ игр",        2026, "https://offer-10.example/ref",                                                      hasPromo = false),
    Casino("1win",       "1WIN",          "logo_1win",       "до 500% + 500 FS",           30, "Кешбэк до 30% · 15 000+ игр",  2016, "https://offer-11.example/ref",                                                      hasPromo = true),
    Casino("vavada",     "Vavada",        "logo_vavada",     "100% на 1й депозит",         10, "Кешбэк до 10% · 5 000+ игр",   2017, "https://offer-12.example/ref",                                                      hasPromo = true),
    Casino("vodka",      "Vodka",         "logo_vodka",      "150% + 350 FS",              14, "Кешбэк до 14% · 10 500+ игр",  2020, "https://offer-13.example/ref",                                                      hasPromo = false),
    Casino("arkada",     "Arkada",        "logo_arkada",     "150% + 1925 FS",             20, "Кешбэк до 20%",                2024, "https://offer-14.example/ref",                                                      hasPromo = true),
    Casino("irwin",      "Irwin",         "logo_irwin",      "225% + 500 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2024, "https://offer-15.example/ref",                                                      hasPromo = false),
    Casino("flagman",    "Flagman",       "logo_flagman",    "225% + 500 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2024, "https://offer-16.example/ref",                                                      hasPromo = false),
    Casino("starda",     "Starda",        "logo_starda",     "300% + 500 FS",              10, "Кешбэк до 10% · 10 000+ игр",  2022, "https://offer-17.example/ref",                                                      hasPromo = false),
    Casino("joycasino",  "Joycasino",     "logo_joycasino",  "275% + 230 FS",              12, "Кешбэк до 12% · 7 000+ игр",   2014, "https://offer-18.example/ref",                                                      hasPromo = false),
    Casino("riobet",     "Riobet",        "logo_riobet",     "до 225% + 70 FS",            10, "Кешбэк до 10% · 11 000+ игр",  2014, "https://offer-19.example/ref",                                                      hasPromo = false),
    Casino("jetcasino",  "Jetcasino",     "logo_jet",        "300% + 600 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2020, "https://offer-20.example/ref",                                                      hasPromo = false),
    Casino("winity",     "Winity",        "logo_winity",     "225% + 100 FS",              12, "Кешбэк до 12% · 6 000+ игр",   2025, "https://offer-21.example/ref",                                                      hasPromo = false),
    Casino("banda",      "Banda",         "logo_banda",      "до 700 FS",                  15, "Кешбэк до 15% · 3 000+ игр",   2025, "https://offer-22.example/ref",                                                      hasPromo = false),
    Casino("gizbo",      "Gizbo",         "logo_gizbo",      "225% + 600 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2024, "https://offer-23.example/ref",                                                      hasPromo = false),
    Casino("jozz",       "Jozz",          "logo_jozz",       "100% + 95 FS",               10, "Кешбэк до 10% · 7 000+ игр",   2021, "https://offer-24.example/ref",                                                      hasPromo = false),
    Casino("mostbet",    "Mostbet",       "logo_mostbet",    "475% + 500 FS",              10, "Кешбэк до 10% · 10 000+ игр",  2009, "https://offer-25.example/ref",                                                      hasPromo = false),
    Casino("rox",        "Rox",           "logo_rox",        "300% + 500 FS",              10, "Кешбэк до 10% · 12 500+ игр",  2017, "https://offer-26.example/ref",                                                      hasPromo = false),
    Casino("melbet",     "Melbet",        "logo_melbet",     "575% + до 290 FS",           12, "Кешбэк до 12% · 15 000+ игр",  2012, "https://offer-27.example/ref",                                                      hasPromo = false),
    Casino("1xbet",      "1XBET",         "logo_1xbet",      "100% + 150 FS",              10, "Кешбэк до 10% · 12 000+ игр",  2006, "https://offer-28.example/ref",                                                      hasPromo = false),
    Casino("playfortuna","Play Fortuna",  "logo_playfortuna","175% + 90 FS",               10, "Кешбэк · 6 000+ игр",          2012, "https://offer-29.example/ref",                                                      hasPromo = false),
    Casino("r7",         "R7",            "logo_r7",         "до 275% + 310 FS",           10, "Кешбэк до 10% · 6 500+ игр",   2024, "https://offer-30.example/ref",                                                      hasPromo = false),
    Casino("eva",        "Eva",           "logo_eva",        "250% + 900 FS",              15, "Кешбэк до 15% · 6 000+ игр",   2025, "https://offer-31.example/ref",                                                      hasPromo = false),
    Casino("leebet",     "LeeBet",        "logo_leebet",     "150% + 350 FS",              15, "Кешбэк до 15% · 6 000+ игр",   2025, "https://offer-32.example/ref",                                                      hasPromo = false),
)

// Category lists hold casino ids from ALL_CASINOS
val CATEGORY_NEW          = listOf("iris","fugu","martin","beef","atom","cactus","motor","xon","7k","winity","kush","banda")
/**
 * Every id here appears in ALL_CASINOS, and martin and cactus also appear in CATEGORY_NEW. An id
 * may belong to several categories; 1win, for example, is in this list, CATEGORY_LEGENDARY and
 * CATEGORY_BOOKMAKERS. Adding an id that is not in ALL_CASINOS leaves it with no matching entry,
 * so new ids must be added to the catalogue first.
 */
val CATEGORY_POPULAR      = listOf("1win","martin","riobet","flagman","gizbo","cactus","irwin","jetcasino","jozz")
/**
 * This list has ten ids, all present in ALL_CASINOS. Several are shared with other lists: atom,
 * motor, kush and banda are also in CATEGORY_MINDEP, and cactus is in three lists. The order shown
 * is the order of this category, not the catalogue order; in ALL_CASINOS, for example, r7 comes
 * after starda, but here it comes before arkada.
 */
val CATEGORY_CHARACTER    = listOf("atom","cactus","motor","irwin","banda","r7","arkada","kush","vodka","starda")
/**
 * This list has ten ids, all present in ALL_CASINOS. Most of these rows carry the earliest years
 * in the catalogue, such as 1xbet with 2006 and mostbet with 2009. The list is not sorted by that
 * year: 1win, with 2016, comes first.
 */
val CATEGORY_LEGENDARY    = listOf("1win","mostbet","joycasino","vavada","rox","melbet","riobet","jetcasino","1xbet","playfortuna")
/**
 * This is the shortest category, with six ids, all present in ALL_CASINOS. Eva and leebet appear
 * in no other category list. Every other id here is shared with CATEGORY_NEW or
 * CATEGORY_CHARACTER.
 */
val CATEGORY_MINDEP       = listOf("motor","atom","eva","kush","banda","leebet")
/**
 * This list has nine ids, all present in ALL_CASINOS. Seven of them also appear in
 * CATEGORY_LEGENDARY or CATEGORY_POPULAR. Membership depends only on the id being listed here,
 * since no Casino row has a field that marks it as part of this group.
 */
val CATEGORY_BOOKMAKERS   = listOf("1win","mostbet","riobet","melbet","1xbet","flagman","rox","jetcasino","irwin")
