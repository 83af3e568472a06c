package com.cymero.music;

public final class R {
    public static final class color {
        public static int color_blue_onSecondaryFixedVariant_lightHighContrast = 0x7f060156;
        public static int color_blue_onSecondaryFixedVariant_lightMediumContrast = 0x7f060157;
        public static int color_blue_onSecondaryFixed_dark = 0x7f060158;
        public static int color_blue_onSecondaryFixed_light = 0x7f060159;
        public static int color_blue_onSecondaryFixed_lightHighContrast = 0x7f06015a;
        public static int color_blue_onSecondaryFixed_lightMediumContrast = 0x7f06015b;
        public static int color_blue_onSecondary_dark = 0x7f06015c;
        public static int color_blue_onSecondary_light = 0x7f06015d;
        public static int color_blue_onSecondary_lightHighContrast = 0x7f06015e;
        public static int color_blue_onSecondary_lightMediumContrast = 0x7f06015f;
        public static int color_blue_onSurfaceVariant_dark = 0x7f060160;
        public static int color_blue_onSurfaceVariant_light = 0x7f060161;
        public static int color_blue_onSurfaceVariant_lightHighContrast = 0x7f060162;
        public static int color_blue_onSurfaceVariant_lightMediumContrast = 0x7f060163;
        public static int color_blue_onSurface_dark = 0x7f060164;
        public static int color_blue_onSurface_light = 0x7f060165;
        public static int color_blue_onSurface_lightHighContrast = 0x7f060166;
        public static int color_blue_onSurface_lightMediumContrast = 0x7f060167;
        public static int color_blue_onTertiaryContainer_dark = 0x7f060168;
        public static int color_blue_onTertiaryContainer_light = 0x7f060169;
        public static int color_blue_onTertiaryContainer_lightHighContrast = 0x7f06016a;
        public static int color_blue_onTertiaryContainer_lightMediumContrast = 0x7f06016b;
        public static int color_blue_onTertiaryFixedVariant_dark = 0x7f06016c;
        public static int color_blue_onTertiaryFixedVariant_light = 0x7f06016d;
        public static int color_blue_onTertiaryFixedVariant_lightHighContrast = 0x7f06016e;
        public static int color_blue_onTertiaryFixedVariant_lightMediumContrast = 0x7f06016f;
        public static int color_blue_onTertiaryFixed_dark = 0x7f060170;
        public static int color_blue_onTertiaryFixed_light = 0x7f060171;
        public static int color_blue_onTertiaryFixed_lightHighContrast = 0x7f060172;
        public static int color_blue_onTertiaryFixed_lightMediumContrast = 0x7f060173;
        public static int color_blue_onTertiary_dark = 0x7f060174;
        public static int color_blue_onTertiary_light = 0x7f060175;
        public static int color_blue_onTertiary_lightHighContrast = 0x7f060176;
        public static int color_blue_onTertiary_lightMediumContrast = 0x7f060177;
        public static int color_blue_outlineVariant_dark = 0x7f060178;
        public static int color_blue_outlineVariant_light = 0x7f060179;
        public static int color_blue_outlineVariant_lightHighContrast = 0x7f06017a;
        public static int color_blue_outlineVariant_lightMediumContrast = 0x7f06017b;
        public static int color_blue_outline_dark = 0x7f06017c;
        public static int color_blue_outline_light = 0x7f06017d;
        public static int color_blue_outline_lightHighContrast = 0x7f06017e;
        public static int color_blue_outline_lightMediumContrast = 0x7f06017f;
        public static int color_blue_primary0_dark = 0x7f060180;
        public static int color_blue_primary0_light = 0x7f060181;
        public static int color_blue_primary0_lightHighContrast = 0x7f060182;
        public static int color_blue_primary0_lightMediumContrast = 0x7f060183;
        public static int color_blue_primary100_dark = 0x7f060184;
        public static int color_blue_primary100_light = 0x7f060185;
        public static int color_blue_primary100_lightHighContrast = 0x7f060186;
        public static int color_blue_primary100_lightMediumContrast = 0x7f060187;
        public static int color_blue_primary10_dark = 0x7f060188;
        public static int color_blue_primary10_light = 0x7f060189;
        public static int color_blue_primary10_lightHighContrast = 0x7f06018a;
        public static int color_blue_primary10_lightMediumContrast = 0x7f06018b;
        public static int color_blue_primary15_dark = 0x7f06018c;
        public static int color_blue_primary15_light = 0x7f06018d;
        public static int color_blue_primary15_lightHighContrast = 0x7f06018e;
        public static int color_blue_primary15_lightMediumContrast = 0x7f06018f;
        public static int color_blue_primary20_dark = 0x7f060190;
        public static int color_blue_primary20_light = 0x7f060191;
        public static int color_blue_primary20_lightHighContrast = 0x7f060192;
        public static int color_blue_primary20_lightMediumContrast = 0x7f060193;
        public static int color_blue_primary25_dark = 0x7f060194;
        public static int color_blue_primary25_light = 0x7f060195;
        public static int color_blue_primary25_lightHighContrast = 0x7f060196;
        public static int color_blue_primary25_lightMediumContrast = 0x7f060197;
        public static int color_blue_primary30_dark = 0x7f060198;
        public static int color_blue_primary30_light = 0x7f060199;
        public static int color_blue_primary30_lightHighContrast = 0x7f06019a;
        public static int color_blue_primary30_lightMediumContrast = 0x7f06019b;
        public static int color_blue_primary35_dark = 0x7f06019c;
        public static int color_blue_primary35_light = 0x7f06019d;
        public static int color_blue_primary35_lightHighContrast = 0x7f06019e;
        public static int color_blue_primary35_lightMediumContrast = 0x7f06019f;
        public static int color_blue_primary40_dark = 0x7f0601a0;
        public static int color_blue_primary40_light = 0x7f0601a1;
        public static int color_blue_primary40_lightHighContrast = 0x7f0601a2;
        public static int color_blue_primary40_lightMediumContrast = 0x7f0601a3;
        public static int color_blue_primary50_dark = 0x7f0601a4;
        public static int color_blue_primary50_light = 0x7f0601a5;
        public static int color_blue_primary50_lightHighContrast = 0x7f0601a6;
        public static int color_blue_primary50_lightMediumContrast = 0x7f0601a7;
        public static int color_blue_primary5_dark = 0x7f0601a8;
        public static int color_blue_primary5_light = 0x7f0601a9;
        public static int color_blue_primary5_lightHighContrast = 0x7f0601aa;
        public static int color_blue_primary5_lightMediumContrast = 0x7f0601ab;
        public static int color_blue_primary60_dark = 0x7f0601ac;
        public static int color_blue_primary60_light = 0x7f0601ad;
        public static int color_blue_primary60_lightHighContrast = 0x7f0601ae;
        public static int color_blue_primary60_lightMediumContrast = 0x7f0601af;
        public static int color_blue_primary70_dark = 0x7f0601b0;
        public static int color_blue_primary70_light = 0x7f0601b1;
        public static int color_blue_primary70_lightHighContrast = 0x7f0601b2;
        public static int color_blue_primary70_lightMediumContrast = 0x7f0601b3;
        public static int color_blue_primary80_dark = 0x7f0601b4;
        public static int color_blue_primary80_light = 0x7f0601b5;
        public static int color_blue_primary80_lightHighContrast = 0x7f0601b6;
        public static int color_blue_primary80_lightMediumContrast = 0x7f0601b7;
        public static int color_blue_primary90_dark = 0x7f0601b8;
        public static int color_blue_primary90_light = 0x7f0601b9;
        public static int color_blue_primary90_lightHighContrast = 0x7f0601ba;
        public static int color_blue_primary90_lightMediumContrast = 0x7f0601bb;
        public static int color_blue_primary95_dark = 0x7f0601bc;
        public static int color_blue_primary95_light = 0x7f0601bd;
        public static int color_blue_primary95_lightHighContrast = 0x7f0601be;
        public static int color_blue_primary95_lightMediumContrast = 0x7f0601bf;
        public static int color_blue_primary98_dark = 0x7f0601c0;
        public static int color_blue_primary98_light = 0x7f0601c1;
        public static int color_blue_primary98_lightHighContrast = 0x7f0601c2;
        public static int color_blue_primary98_lightMediumContrast = 0x7f0601c3;
        public static int color_blue_primary99_dark = 0x7f0601c4;
        public static int color_blue_primary99_light = 0x7f0601c5;
        public static int color_blue_primary99_lightHighContrast = 0x7f0601c6;
        public static int color_blue_primary99_lightMediumContrast = 0x7f0601c7;
        public static int color_blue_primaryContainer_dark = 0x7f0601c8;
        public static int color_blue_primaryContainer_light = 0x7f0601c9;
        public static int color_blue_primaryContainer_lightHighContrast = 0x7f0601ca;
        public static int color_blue_primaryContainer_lightMediumContrast = 0x7f0601cb;
        public static int color_blue_primaryFixedDim_dark = 0x7f0601cc;
        public static int color_blue_primaryFixedDim_light = 0x7f0601cd;
        public static int color_blue_primaryFixedDim_lightHighContrast = 0x7f0601ce;
        public static int color_blue_primaryFixedDim_lightMediumContrast = 0x7f0601cf;
        public static int color_blue_primaryFixed_dark = 0x7f0601d0;
        public static int color_blue_primaryFixed_light = 0x7f0601d1;
        public static int color_blue_primaryFixed_lightHighContrast = 0x7f0601d2;
        public static int color_blue_primaryFixed_lightMediumContrast = 0x7f0601d3;
        public static int color_blue_primary_dark = 0x7f0601d4;
        public static int color_blue_primary_light = 0x7f0601d5;
        public static int color_blue_primary_lightHighContrast = 0x7f0601d6;
        public static int color_blue_primary_lightMediumContrast = 0x7f0601d7;
        public static int color_blue_scrim_dark = 0x7f0601d8;
        public static int color_blue_scrim_light = 0x7f0601d9;
        public static int color_blue_scrim_lightHighContrast = 0x7f0601da;
        public static int color_blue_scrim_lightMediumContrast = 0x7f0601db;
        public static int color_blue_secondary0_dark = 0x7f0601dc;
        public static int color_blue_secondary0_light = 0x7f0601dd;
        public static int color_blue_secondary0_lightHighContrast = 0x7f0601de;
        public static int color_blue_secondary0_lightMediumContrast = 0x7f0601df;
        public static int color_blue_secondary100_dark = 0x7f0601e0;
        public static int color_blue_secondary100_light = 0x7f0601e1;
        public static int color_blue_secondary100_lightHighContrast = 0x7f0601e2;
        public static int color_blue_secondary100_lightMediumContrast = 0x7f0601e3;
        public static int color_blue_secondary10_dark = 0x7f0601e4;
        public static int color_blue_secondary10_light = 0x7f0601e5;
        public static int color_blue_secondary10_lightHighContrast = 0x7f0601e6;
        public static int color_blue_secondary10_lightMediumContrast = 0x7f0601e7;
        public static int color_blue_secondary15_dark = 0x7f0601e8;
        public static int color_blue_secondary15_light = 0x7f0601e9;
        public static int color_blue_secondary15_lightHighContrast = 0x7f0601ea;
        public static int color_blue_secondary15_lightMediumContrast = 0x7f0601eb;
        public static int color_blue_secondary20_dark = 0x7f0601ec;
        public static int color_blue_secondary20_light = 0x7f0601ed;
        public static int color_blue_secondary20_lightHighContrast = 0x7f0601ee;
        public static int color_blue_secondary20_lightMediumContrast = 0x7f0601ef;
        public static int color_blue_secondary25_dark = 0x7f0601f0;
        public static int color_blue_secondary25_light = 0x7f0601f1;
        public static int color_blue_secondary25_lightHighContrast = 0x7f0601f2;
        public static int color_blue_secondary25_lightMediumContrast = 0x7f0601f3;
        public static int color_blue_secondary30_dark = 0x7f0601f4;
        public static int color_blue_secondary30_light = 0x7f0601f5;
        public static int color_blue_secondary30_lightHighContrast = 0x7f0601f6;
        public static int color_blue_secondary30_lightMediumContrast = 0x7f0601f7;
        public static int color_blue_secondary35_dark = 0x7f0601f8;
        public static int color_blue_secondary35_light = 0x7f0601f9;
        public static int color_blue_secondary35_lightHighContrast = 0x7f0601fa;
        public static int color_blue_secondary35_lightMediumContrast = 0x7f0601fb;
        public static int color_blue_secondary40_light = 0x7f0601fc;
        public static int color_blue_secondary40_lightHighContrast = 0x7f0601fd;
        public static int color_blue_secondary40_lightMediumContrast = 0x7f0601fe;
        public static int color_blue_secondary50_dark = 0x7f0601ff;
        public static int color_blue_secondary50_light = 0x7f060200;
        public static int color_blue_secondary50_lightHighContrast = 0x7f060201;
        public static int color_blue_secondary50_lightMediumContrast = 0x7f060202;
        public static int color_blue_secondary5_dark = 0x7f060203;
        public static int color_blue_secondary5_light = 0x7f060204;
        public static int color_blue_secondary5_lightHighContrast = 0x7f060205;
        public static int color_blue_secondary5_lightMediumContrast = 0x7f060206;
        public static int color_blue_secondary60_dark = 0x7f060207;
        public static int color_blue_secondary60_light = 0x7f060208;
        public static int color_blue_secondary60_lightHighContrast = 0x7f060209;
        public static int color_blue_secondary60_lightMediumContrast = 0x7f06020a;
        public static int color_blue_secondary70_dark = 0x7f06020b;
        public static int color_blue_secondary70_light = 0x7f06020c;
        public static int color_blue_secondary70_lightHighContrast = 0x7f06020d;
        public static int color_blue_secondary70_lightMediumContrast = 0x7f06020e;
        public static int color_blue_secondary80_dark = 0x7f06020f;
        public static int color_blue_secondary80_light = 0x7f060210;
        public static int color_blue_secondary80_lightHighContrast = 0x7f060211;
        public static int color_blue_secondary80_lightMediumContrast = 0x7f060212;
        public static int color_blue_secondary90_dark = 0x7f060213;
        public static int color_blue_secondary90_light = 0x7f060214;
        public static int color_blue_secondary90_lightHighContrast = 0x7f060215;
        public static int color_blue_secondary90_lightMediumContrast = 0x7f060216;
        public static int color_blue_secondary95_dark = 0x7f060217;
        public static int color_blue_secondary95_light = 0x7f060218;
        public static int color_blue_secondary95_lightHighContrast = 0x7f060219;
        public static int color_blue_secondary95_lightMediumContrast = 0x7f06021a;
        public static int color_blue_secondary98_dark = 0x7f06021b;
        public static int color_blue_secondary98_light = 0x7f06021c;
        public static int color_blue_secondary98_lightHighContrast = 0x7f06021d;
        public static int color_blue_secondary98_lightMediumContrast = 0x7f06021e;
        public static int color_blue_secondary99_dark = 0x7f06021f;
        public static int color_blue_secondary99_light = 0x7f060220;
        public static int color_blue_secondary99_lightHighContrast = 0x7f060221;
        public static int color_blue_secondary99_lightMediumContrast = 0x7f060222;
        public static int color_blue_secondaryContainer_dark = 0x7f060223;
        public static int color_blue_secondaryContainer_light = 0x7f060224;
        public static int color_blue_secondaryContainer_lightHighContrast = 0x7f060225;
        public static int color_blue_secondaryContainer_lightMediumContrast = 0x7f060226;
        public static int color_blue_secondaryFixedDim_dark = 0x7f060227;
        public static int color_blue_secondaryFixedDim_light = 0x7f060228;
        public static int color_blue_secondaryFixedDim_lightHighContrast = 0x7f060229;
        public static int color_blue_secondaryFixedDim_lightMediumContrast = 0x7f06022a;
        public static int color_blue_secondaryFixed_dark = 0x7f06022b;
        public static int color_blue_secondaryFixed_light = 0x7f06022c;
        public static int color_blue_secondaryFixed_lightHighContrast = 0x7f06022d;
        public static int color_blue_secondaryFixed_lightMediumContrast = 0x7f06022e;
        public static int color_blue_secondary_dark = 0x7f06022f;
        public static int color_blue_secondary_light = 0x7f060230;
        public static int color_blue_secondary_lightHighContrast = 0x7f060231;
        public static int color_blue_secondary_lightMediumContrast = 0x7f060232;
        public static int color_blue_shadow_dark = 0x7f060233;
        public static int color_blue_shadow_light = 0x7f060234;
        public static int color_blue_shadow_lightHighContrast = 0x7f060235;
        public static int color_blue_shadow_lightMediumContrast = 0x7f060236;
        public static int color_blue_surfaceBright_dark = 0x7f060237;
        public static int color_blue_surfaceBright_light = 0x7f060238;
        public static int color_blue_surfaceBright_lightHighContrast = 0x7f060239;
        public static int color_blue_surfaceBright_lightMediumContrast = 0x7f06023a;
        public static int color_blue_surfaceContainerHigh_dark = 0x7f06023b;
        public static int color_blue_surfaceContainerHigh_light = 0x7f06023c;
        public static int color_blue_surfaceContainerHigh_lightHighContrast = 0x7f06023d;
        public static int color_blue_surfaceContainerHigh_lightMediumContrast = 0x7f06023e;
        public static int color_blue_surfaceContainerHighest_dark = 0x7f06023f;
        public static int color_blue_surfaceContainerHighest_light = 0x7f060240;
        public static int color_blue_surfaceContainerHighest_lightHighContrast = 0x7f060241;
        public static int color_blue_surfaceContainerHighest_lightMediumContrast = 0x7f060242;
        public static int color_blue_surfaceContainerLow_dark = 0x7f060243;
        public static int color_blue_surfaceContainerLow_light = 0x7f060244;
        public static int color_blue_surfaceContainerLow_lightHighContrast = 0x7f060245;
        public static int color_blue_surfaceContainerLow_lightMediumContrast = 0x7f060246;
        public static int color_blue_surfaceContainerLowest_dark = 0x7f060247;
        public static int color_blue_surfaceContainerLowest_light = 0x7f060248;
        public static int color_blue_surfaceContainerLowest_lightHighContrast = 0x7f060249;
        public static int color_blue_surfaceContainerLowest_lightMediumContrast = 0x7f06024a;
        public static int color_blue_surfaceContainer_dark = 0x7f06024b;
        public static int color_blue_surfaceContainer_light = 0x7f06024c;
        public static int color_blue_surfaceContainer_lightHighContrast = 0x7f06024d;
        public static int color_blue_surfaceContainer_lightMediumContrast = 0x7f06024e;
        public static int color_blue_surfaceDim_dark = 0x7f06024f;
        public static int color_blue_surfaceDim_light = 0x7f060250;
        public static int color_blue_surfaceDim_lightHighContrast = 0x7f060251;
        public static int color_blue_surfaceDim_lightMediumContrast = 0x7f060252;
        public static int color_blue_surfaceTint11_dark = 0x7f060253;
        public static int color_blue_surfaceTint11_light = 0x7f060254;
        public static int color_blue_surfaceTint11_lightHighContrast = 0x7f060255;
        public static int color_blue_surfaceTint11_lightMediumContrast = 0x7f060256;
        public static int color_blue_surfaceTint12_dark = 0x7f060257;
        public static int color_blue_surfaceTint12_light = 0x7f060258;
        public static int color_blue_surfaceTint12_lightHighContrast = 0x7f060259;
        public static int color_blue_surfaceTint12_lightMediumContrast = 0x7f06025a;
        public static int color_blue_surfaceTint14_dark = 0x7f06025b;
        public static int color_blue_surfaceTint14_light = 0x7f06025c;
        public static int color_blue_surfaceTint14_lightHighContrast = 0x7f06025d;
        public static int color_blue_surfaceTint14_lightMediumContrast = 0x7f06025e;
        public static int color_blue_surfaceTint5_dark = 0x7f06025f;
        public static int color_blue_surfaceTint5_light = 0x7f060260;
        public static int color_blue_surfaceTint5_lightHighContrast = 0x7f060261;
        public static int color_blue_surfaceTint5_lightMediumContrast = 0x7f060262;
        public static int color_blue_surfaceTint8_dark = 0x7f060263;
        public static int color_blue_surfaceTint8_light = 0x7f060264;
        public static int color_blue_surfaceTint8_lightHighContrast = 0x7f060265;
        public static int color_blue_surfaceTint8_lightMediumContrast = 0x7f060266;
        public static int color_blue_surfaceTint_dark = 0x7f060267;
        public static int color_blue_surfaceTint_light = 0x7f060268;
        public static int color_blue_surfaceTint_lightHighContrast = 0x7f060269;
        public static int color_blue_surfaceTint_lightMediumContrast = 0x7f06026a;
        public static int color_blue_surfaceVariant_dark = 0x7f06026b;
        public static int color_blue_surfaceVariant_light = 0x7f06026c;
        public static int color_blue_surfaceVariant_lightHighContrast = 0x7f06026d;
        public static int color_blue_surfaceVariant_lightMediumContrast = 0x7f06026e;
        public static int color_blue_surface_dark = 0x7f06026f;
        public static int color_blue_surface_light = 0x7f060270;
        public static int color_blue_surface_lightHighContrast = 0x7f060271;
        public static int color_blue_surface_lightMediumContrast = 0x7f060272;
        public static int color_blue_tertiary0_dark = 0x7f060273;
        public static int color_blue_tertiary0_light = 0x7f060274;
        public static int color_blue_tertiary0_lightHighContrast = 0x7f060275;
        public static int color_blue_tertiary0_lightMediumContrast = 0x7f060276;
        public static int color_blue_tertiary100_dark = 0x7f060277;
        public static int color_blue_tertiary100_light = 0x7f060278;
        public static int color_blue_tertiary100_lightHighContrast = 0x7f060279;
        public static int color_blue_tertiary100_lightMediumContrast = 0x7f06027a;
        public static int color_blue_tertiary10_dark = 0x7f06027b;
        public static int color_blue_tertiary10_light = 0x7f06027c;
        public static int color_blue_tertiary10_lightHighContrast = 0x7f06027d;
        public static int color_blue_tertiary10_lightMediumContrast = 0x7f06027e;
        public static int color_blue_tertiary15_dark = 0x7f06027f;
        public static int color_blue_tertiary15_light = 0x7f060280;
        public static int color_blue_tertiary15_lightHighContrast = 0x7f060281;
        public static int color_blue_tertiary15_lightMediumContrast = 0x7f060282;
        public static int color_blue_tertiary20_dark = 0x7f060283;
        public static int color_blue_tertiary20_light = 0x7f060284;
        public static int color_blue_tertiary20_lightHighContrast = 0x7f060285;
        public static int color_blue_tertiary20_lightMediumContrast = 0x7f060286;
        public static int color_blue_tertiary25_dark = 0x7f060287;
        public static int color_blue_tertiary25_light = 0x7f060288;
        public static int color_blue_tertiary25_lightHighContrast = 0x7f060289;
        public static int color_blue_tertiary25_lightMediumContrast = 0x7f06028a;
        public static int color_blue_tertiary30_dark = 0x7f06028b;
        public static int color_blue_tertiary30_light = 0x7f06028c;
        public static int color_blue_tertiary30_lightHighContrast=0x7f06028d;
        public static int color_blue_tertiary30_lightMediumContrast=0x7f06028e;
        public static int color_blue_tertiary35_dark=0x7f06028f;
        public static int color_blue_tertiary35_light=0x7f060290;
        public static int color_blue_tertiary35_lightHighContrast=0x7f060291;
        public static int color_blue_tertiary35_lightMediumContrast=0x7f060292;
        public static int color_blue_tertiary40_dark=0x7f060293;
        public static int color_blue_tertiary40_light=0x7f060294;
        public static int color_blue_tertiary40_lightHighContrast=0x7f060295;
        public static int color_blue_tertiary40_lightMediumContrast=0x7f060296;
        public static int color_blue_tertiary50_dark=0x7f060297;
        public static int color_blue_tertiary50_light=0x7f060298;
        public static int color_blue_tertiary50_lightHighContrast=0x7f060299;
        public static int color_blue_tertiary50_lightMediumContrast=0x7f06029a;
        public static int color_blue_tertiary5_dark=0x7f06029b;
        public static int color_blue_tertiary5_light=0x7f06029c;
        public static int color_blue_tertiary5_lightHighContrast=0x7f06029d;
        public static int color_blue_tertiary5_lightMediumContrast=0x7f06029e;
        public static int color_blue_tertiary60_dark=0x7f06029f;
        public static int color_blue_tertiary60_light=0x7f0602a0;
        public static int color_blue_tertiary60_lightHighContrast=0x7f0602a1;
        public static int color_blue_tertiary60_lightMediumContrast=0x7f0602a2;
        public static int color_blue_tertiary70_dark=0x7f0602a3;
        public static int color_blue_tertiary70_light=0x7f0602a4;
        public static int color_blue_tertiary70_lightHighContrast=0x7f0602a5;
        public static int color_blue_tertiary70_lightMediumContrast=0x7f0602a6;
        public static int color_blue_tertiary80_dark=0x7f0602a7;
        public static int color_blue_tertiary80_light=0x7f0602a8;
        public static int color_blue_tertiary80_lightHighContrast=0x7f0602a9;
        public static int color_blue_tertiary80_lightMediumContrast=0x7f0602aa;
        public static int color_blue_tertiary90_dark=0x7f0602ab;
        public static int color_blue_tertiary90_light=0x7f0602ac;
        public static int color_blue_tertiary90_lightHighContrast=0x7f0602ad;
        public static int color_blue_tertiary90_lightMediumContrast=0x7f0602ae;
        public static int color_blue_tertiary95_dark=0x7f0602af;
        public static int color_blue_tertiary95_light=0x7f0602b0;
        public static int color_blue_tertiary95_lightHighContrast=0x7f0602b1;
        public static int color_blue_tertiary95_lightMediumContrast=0x7f0602b2;
        public static int color_blue_tertiary98_dark=0x7f0602b3;
        public static int color_blue_tertiary98_light=0x7f0602b4;
        public static int color_blue_tertiary98_lightHighContrast=0x7f0602b5;
        public static int color_blue_tertiary98_lightMediumContrast=0x7f0602b6;
        public static int color_blue_tertiary99_dark=0x7f0602b7;
        public static int color_blue_tertiary99_light=0x7f0602b8;
        public static int color_blue_tertiary99_lightHighContrast=0x7f0602b9;
        public static int color_blue_tertiary99_lightMediumContrast=0x7f0602ba;
        public static int color_blue_tertiaryContainer_dark=0x7f0602bb;
        public static int color_blue_tertiaryContainer_light=0x7f0602bc;
        public static int color_blue_tertiaryContainer_lightHighContrast=0x7f0602bd;
        public static int color_blue_tertiaryContainer_lightMediumContrast=0x7f0602be;
        public static int color_blue_tertiaryFixedDim_dark=0x7f0602bf;
        public static int color_blue_tertiaryFixedDim_light=0x7f0602c0;
        public static int color_blue_tertiaryFixedDim_lightHighContrast=0x7f0602c1;
        public static int color_blue_tertiaryFixedDim_lightMediumContrast=0x7f0602c2;
        public static int color_blue_tertiaryFixed_dark=0x7f0602c3;
        public static int color_blue_tertiaryFixed_light=0x7f0602c4;
        public static int color_blue_tertiaryFixed_lightHighContrast=0x7f0602c5;
        public static int color_blue_tertiaryFixed_lightMediumContrast=0x7f0602c6;
        public static int color_blue_tertiary_dark=0x7f0602c7;
        public static int color_blue_tertiary_light=0x7f0602c8;
        public static int color_blue_tertiary_lightHighContrast=0x7f0602c9;
        public static int color_blue_tertiary_lightMediumContrast=0x7f0602ca;
        public static int color_green_background_dark=0x7f0602cb;
        public static int color_green_background_light=0x7f0602cc;
        public static int color_green_background_lightHighContrast=0x7f0602cd;
        public static int color_green_background_lightMediumContrast=0x7f0602ce;
        public static int color_green_errorContainer_dark=0x7f0602cf;
        public static int color_green_errorContainer_light=0x7f0602d0;
        public static int color_green_errorContainer_lightHighContrast=0x7f0602d1;
        public static int color_green_errorContainer_lightMediumContrast=0x7f0602d2;
        public static int color_green_error_dark=0x7f0602d3;
        public static int color_green_error_light=0x7f0602d4;
        public static int color_green_error_lightHighContrast=0x7f0602d5;
        public static int color_green_error_lightMediumContrast=0x7f0602d6;
        public static int color_green_inverseOnSurface_dark=0x7f0602d7;
        public static int color_green_inverseOnSurface_light=0x7f0602d8;
        public static int color_green_inverseOnSurface_lightHighContrast=0x7f0602d9;
        public static int color_green_inverseOnSurface_lightMediumContrast=0x7f0602da;
        public static int color_green_inversePrimary_dark=0x7f0602db;
        public static int color_green_inversePrimary_light=0x7f0602dc;
        public static int color_green_inversePrimary_lightHighContrast=0x7f0602dd;
        public static int color_green_inversePrimary_lightMediumContrast=0x7f0602de;
        public static int color_green_inverseSurface_dark=0x7f0602df;
        public static int color_green_inverseSurface_light=0x7f0602e0;
        public static int color_green_inverseSurface_lightHighContrast=0x7f0602e1;
        public static int color_green_inverseSurface_lightMediumContrast=0x7f0602e2;
        public static int color_green_onBackground_dark=0x7f0602e3;
        public static int color_green_onBackground_light=0x7f0602e4;
        public static int color_green_onBackground_lightHighContrast=0x7f0602e5;
        public static int color_green_onBackground_lightMediumContrast=0x7f0602e6;
        public static int color_green_onErrorContainer_dark=0x7f0602e7;
        public static int color_green_onErrorContainer_light=0x7f0602e8;
        public static int color_green_onErrorContainer_lightHighContrast=0x7f0602e9;
        public static int color_green_onErrorContainer_lightMediumContrast=0x7f0602ea;
        public static int color_green_onError_dark=0x7f0602eb;
        public static int color_green_onError_light=0x7f0602ec;
        public static int color_green_onError_lightHighContrast=0x7f0602ed;
        public static int color_green_onError_lightMediumContrast=0x7f0602ee;
        public static int color_green_onPrimaryContainer_dark=0x7f0602ef;
        public static int color_green_onPrimaryContainer_light=0x7f0602f0;
        public static int color_green_onPrimaryContainer_lightHighContrast=0x7f0602f1;
        public static int color_green_onPrimaryContainer_lightMediumContrast=0x7f0602f2;
        public static int color_green_onPrimaryFixedVariant_dark=0x7f0602f3;
        public static int color_green_onPrimaryFixedVariant_light=0x7f0602f4;
        public static int color_green_onPrimaryFixedVariant_lightHighContrast=0x7f0602f5;
        public static int color_green_onPrimaryFixedVariant_lightMediumContrast=0x7f0602f6;
        public static int color_green_onPrimaryFixed_dark=0x7f0602f7;
        public static int color_green_onPrimaryFixed_light=0x7f0602f8;
        public static int color_green_onPrimaryFixed_lightHighContrast=0x7f0602f9;
        public static int color_green_onPrimaryFixed_lightMediumContrast=0x7f0602fa;
        public static int color_green_onPrimary_dark=0x7f0602fb;
        public static int color_green_onPrimary_light=0x7f0602fc;
        public static int color_green_onPrimary_lightHighContrast=0x7f0602fd;
        public static int color_green_onPrimary_lightMediumContrast=0x7f0602fe;
        public static int color_green_onSecondaryContainer_dark=0x7f0602ff;
        public static int color_green_onSecondaryContainer_light=0x7f060300;
        public static int color_green_onSecondaryContainer_lightHighContrast=0x7f060301;
        public static int color_green_onSecondaryContainer_lightMediumContrast=0x7f060302;
        public static int color_green_onSecondaryFixedVariant_dark=0x7f060303;
        public static int color_green_onSecondaryFixedVariant_light=0x7f060304;
        public static int color_green_onSecondaryFixedVariant_lightHighContrast=0x7f060305;
        public static int color_green_onSecondaryFixedVariant_lightMediumContrast=0x7f060306;
        public static int color_green_onSecondaryFixed_dark=0x7f060307;
        public static int color_green_onSecondaryFixed_light=0x7f060308;
        public static int color_green_onSecondaryFixed_lightHighContrast=0x7f060309;
        public static int color_green_onSecondaryFixed_lightMediumContrast=0x7f06030a;
        public static int color_green_onSecondary_dark=0x7f06030b;
        public static int color_green_onSecondary_light=0x7f06030c;
        public static int color_green_onSecondary_lightHighContrast=0x7f06030d;
        public static int color_green_onSecondary_lightMediumContrast=0x7f06030e;
        public static int color_green_onSurfaceVariant_dark=0x7f06030f;
        public static int color_green_onSurfaceVariant_light=0x7f060310;
        public static int color_green_onSurfaceVariant_lightHighContrast=0x7f060311;
        public static int color_green_onSurfaceVariant_lightMediumContrast=0x7f060312;
        public static int color_green_onSurface_dark=0x7f060313;
        public static int color_green_onSurface_light=0x7f060314;
        public static int color_green_onSurface_lightHighContrast=0x7f060315;
        public static int color_green_onSurface_lightMediumContrast=0x7f060316;
        public static int color_green_onTertiaryContainer_dark=0x7f060317;
        public static int color_green_onTertiaryContainer_light=0x7f060318;
        public static int color_green_onTertiaryContainer_lightHighContrast=0x7f060319;
        public static int color_green_onTertiaryContainer_lightMediumContrast=0x7f06031a;
        public static int color_green_onTertiaryFixedVariant_dark=0x7f06031b;
        public static int color_green_onTertiaryFixedVariant_light=0x7f06031c;
        public static int color_green_onTertiaryFixedVariant_lightHighContrast=0x7f06031d;
        public static int color_green_onTertiaryFixedVariant_lightMediumContrast=0x7f06031e;
        public static int color_green_onTertiaryFixed_dark=0x7f06031f;
        public static int color_green_onTertiaryFixed_light=0x7f060320;
        public static int color_green_onTertiaryFixed_lightHighContrast=0x7f060321;
        public static int color_green_onTertiaryFixed_lightMediumContrast=0x7f060322;
        public static int color_green_onTertiary_dark=0x7f060323;
        public static int color_green_onTertiary_light=0x7f060324;
        public static int color_green_onTertiary_lightHighContrast=0x7f060325;
        public static int color_green_onTertiary_lightMediumContrast=0x7f060326;
        public static int color_green_outlineVariant_dark=0x7f060327;
        public static int color_green_outlineVariant_light=0x7f060328;
        public static int color_green_outlineVariant_lightHighContrast=0x7f060329;
        public static int color_green_outlineVariant_lightMediumContrast=0x7f06032a;
        public static int color_green_outline_dark=0x7f06032b;
        public static int color_green_outline_light=0x7f06032c;
        public static int color_green_outline_lightHighContrast=0x7f06032d;
        public static int color_green_outline_lightMediumContrast=0x7f06032e;
        public static int color_green_primaryContainer_dark=0x7f06032f;
        public static int color_green_primaryContainer_light=0x7f060330;
        public static int color_green_primaryContainer_lightHighContrast=0x7f060331;
        public static int color_green_primaryContainer_lightMediumContrast=0x7f060332;
        public static int color_green_primaryFixedDim_dark=0x7f060333;
        public static int color_green_primaryFixedDim_light=0x7f060334;
        public static int color_green_primaryFixedDim_lightHighContrast=0x7f060335;
        public static int color_green_primaryFixedDim_lightMediumContrast=0x7f060336;
        public static int color_green_primaryFixed_dark=0x7f060337;
        public static int color_green_primaryFixed_light=0x7f060338;
        public static int color_green_primaryFixed_lightHighContrast=0x7f060339;
        public static int color_green_primaryFixed_lightMediumContrast=0x7f06033a;
        public static int color_green_primary_dark=0x7f06033b;
        public static int color_green_primary_light=0x7f06033c;
        public static int color_green_primary_lightHighContrast=0x7f06033d;
        public static int color_green_primary_lightMediumContrast=0x7f06033e;
        public static int color_green_scrim_dark=0x7f06033f;
        public static int color_green_scrim_light=0x7f060340;
        public static int color_green_scrim_lightHighContrast=0x7f060341;
        public static int color_green_scrim_lightMediumContrast=0x7f060342;
        public static int color_green_secondaryContainer_dark=0x7f060343;
        public static int color_green_secondaryContainer_light=0x7f060344;
        public static int color_green_secondaryContainer_lightHighContrast=0x7f060345;
        public static int color_green_secondaryContainer_lightMediumContrast=0x7f060346;
        public static int color_green_secondaryFixedDim_dark=0x7f060347;
        public static int color_green_secondaryFixedDim_light=0x7f060348;
        public static int color_green_secondaryFixedDim_lightHighContrast=0x7f060349;
        public static int color_green_secondaryFixedDim_lightMediumContrast=0x7f06034a;
        public static int color_green_secondaryFixed_dark=0x7f06034b;
        public static int color_green_secondaryFixed_light=0x7f06034c;
        public static int color_green_secondaryFixed_lightHighContrast=0x7f06034d;
        public static int color_green_secondaryFixed_lightMediumContrast=0x7f06034e;
        public static int color_green_secondary_dark=0x7f06034f;
        public static int color_green_secondary_light=0x7f060350;
        public static int color_green_secondary_lightHighContrast=0x7f060351;
        public static int color_green_secondary_lightMediumContrast=0x7f060352;
        public static int color_green_shadow_dark=0x7f060353;
        public static int color_green_shadow_light=0x7f060354;
        public static int color_green_shadow_lightHighContrast=0x7f060355;
        public static int color_green_shadow_lightMediumContrast=0x7f060356;
        public static int color_green_surfaceBright_dark=0x7f060357;
        public static int color_green_surfaceBright_light=0x7f060358;
        public static int color_green_surfaceBright_lightHighContrast=0x7f060359;
        public static int color_green_surfaceBright_lightMediumContrast=0x7f06035a;
        public static int color_green_surfaceContainerHigh_dark=0x7f06035b;
        public static int color_green_surfaceContainerHigh_light=0x7f06035c;
        public static int color_green_surfaceContainerHigh_lightHighContrast=0x7f06035d;
        public static int color_green_surfaceContainerHigh_lightMediumContrast=0x7f06035e;
        public static int color_green_surfaceContainerHighest_dark=0x7f06035f;
        public static int color_green_surfaceContainerHighest_light=0x7f060360;
        public static int color_green_surfaceContainerHighest_lightHighContrast=0x7f060361;
        public static int color_green_surfaceContainerHighest_lightMediumContrast=0x7f060362;
        public static int color_green_surfaceContainerLow_dark=0x7f060363;
        public static int color_green_surfaceContainerLow_light=0x7f060364;
        public static int color_green_surfaceContainerLow_lightHighContrast=0x7f060365;
        public static int color_green_surfaceContainerLow_lightMediumContrast=0x7f060366;
        public static int color_green_surfaceContainerLowest_dark=0x7f060367;
        public static int color_green_surfaceContainerLowest_light=0x7f060368;
        public static int color_green_surfaceContainerLowest_lightHighContrast=0x7f060369;
        public static int color_green_surfaceContainerLowest_lightMediumContrast=0x7f06036a;
        public static int color_green_surfaceContainer_dark=0x7f06036b;
        public static int color_green_surfaceContainer_light=0x7f06036c;
        public static int color_green_surfaceContainer_lightHighContrast=0x7f06036d;
        public static int color_green_surfaceContainer_lightMediumContrast=0x7f06036e;
        public static int color_green_surfaceDim_dark=0x7f06036f;
        public static int color_green_surfaceDim_light=0x7f060370;
        public static int color_green_surfaceDim_lightHighContrast=0x7f060371;
        public static int color_green_surfaceDim_lightMediumContrast=0x7f060372;
        public static int color_green_surfaceTint_dark=0x7f060373;
        public static int color_green_surfaceTint_light=0x7f060374;
        public static int color_green_surfaceTint_lightHighContrast=0x7f060375;
        public static int color_green_surfaceTint_lightMediumContrast=0x7f060376;
        public static int color_green_surfaceVariant_dark=0x7f060377;
        public static int color_green_surfaceVariant_light=0x7f060378;
        public static int color_green_surfaceVariant_lightHighContrast=0x7f060379;
        public static int color_green_surfaceVariant_lightMediumContrast=0x7f06037a;
        public static int color_green_surface_dark=0x7f06037b;
        public static int color_green_surface_light=0x7f06037c;
        public static int color_green_surface_lightHighContrast=0x7f06037d;
        public static int color_green_surface_lightMediumContrast=0x7f06037e;
        public static int color_green_tertiaryContainer_dark=0x7f06037f;
        public static int color_green_tertiaryContainer_light=0x7f060380;
        public static int color_green_tertiaryContainer_lightHighContrast=0x7f060381;
        public static int color_green_tertiaryContainer_lightMediumContrast=0x7f060382;
        public static int color_green_tertiaryFixedDim_dark=0x7f060383;
        public static int color_green_tertiaryFixedDim_light=0x7f060384;
        public static int color_green_tertiaryFixedDim_lightHighContrast=0x7f060385;
        public static int color_green_tertiaryFixedDim_lightMediumContrast=0x7f060386;
        public static int color_green_tertiaryFixed_dark=0x7f060387;
        public static int color_green_tertiaryFixed_light=0x7f060388;
        public static int color_green_tertiaryFixed_lightHighContrast=0x7f060389;
        public static int color_green_tertiaryFixed_lightMediumContrast=0x7f06038a;
        public static int color_green_tertiary_dark=0x7f06038b;
        public static int color_green_tertiary_light=0x7f06038c;
        public static int color_green_tertiary_lightHighContrast=0x7f06038d;
        public static int color_green_tertiary_lightMediumContrast=0x7f06038e;
        public static int color_sand_background_dark=0x7f06038f;
        public static int color_sand_background_light=0x7f060390;
        public static int color_sand_background_lightHighContrast=0x7f060391;
        public static int color_sand_background_lightMediumContrast=0x7f060392;
        public static int color_sand_error0_dark=0x7f060393;
        public static int color_sand_error0_light=0x7f060394;
        public static int color_sand_error0_lightHighContrast=0x7f060395;
        public static int color_sand_error0_lightMediumContrast=0x7f060396;
        public static int color_sand_error100_dark=0x7f060397;
        public static int color_sand_error100_light=0x7f060398;
        public static int color_sand_error100_lightHighContrast=0x7f060399;
        public static int color_sand_error100_lightMediumContrast=0x7f06039a;
        public static int color_sand_error10_dark=0x7f06039b;
        public static int color_sand_error10_light=0x7f06039c;
        public static int color_sand_error10_lightHighContrast=0x7f06039d;
        public static int color_sand_error10_lightMediumContrast=0x7f06039e;
        public static int color_sand_error15_dark=0x7f06039f;
        public static int color_sand_error15_light=0x7f0603a0;
        public static int color_sand_error15_lightHighContrast=0x7f0603a1;
        public static int color_sand_error15_lightMediumContrast=0x7f0603a2;
        public static int color_sand_error20_dark=0x7f0603a3;
        public static int color_sand_error20_light=0x7f0603a4;
        public static int color_sand_error20_lightHighContrast=0x7f0603a5;
        public static int color_sand_error20_lightMediumContrast=0x7f0603a6;
        public static int color_sand_error25_dark=0x7f0603a7;
        public static int color_sand_error25_light=0x7f0603a8;
        public static int color_sand_error25_lightHighContrast=0x7f0603a9;
        public static int color_sand_error25_lightMediumContrast=0x7f0603aa;
        public static int color_sand_error30_dark=0x7f0603ab;
        public static int color_sand_error30_light=0x7f0603ac;
        public static int color_sand_error30_lightHighContrast=0x7f0603ad;
        public static int color_sand_error30_lightMediumContrast=0x7f0603ae;
        public static int color_sand_error35_dark=0x7f0603af;
        public static int color_sand_error35_light=0x7f0603b0;
        public static int color_sand_error35_lightHighContrast=0x7f0603b1;
        public static int color_sand_error35_lightMediumContrast=0x7f0603b2;
        public static int color_sand_error40_dark=0x7f0603b3;
        public static int color_sand_error40_light=0x7f0603b4;
        public static int color_sand_error40_lightHighContrast=0x7f0603b5;
        public static int color_sand_error40_lightMediumContrast=0x7f0603b6;
        public static int color_sand_error50_dark=0x7f0603b7;
        public static int color_sand_error50_light=0x7f0603b8;
        public static int color_sand_error50_lightHighContrast=0x7f0603b9;
        public static int color_sand_error50_lightMediumContrast=0x7f0603ba;
        public static int color_sand_error5_dark=0x7f0603bb;
        public static int color_sand_error5_light=0x7f0603bc;
        public static int color_sand_error5_lightHighContrast=0x7f0603bd;
        public static int color_sand_error5_lightMediumContrast=0x7f0603be;
        public static int color_sand_error60_dark=0x7f0603bf;
        public static int color_sand_error60_light=0x7f0603c0;
        public static int color_sand_error60_lightHighContrast=0x7f0603c1;
        public static int color_sand_error60_lightMediumContrast=0x7f0603c2;
        public static int color_sand_error70_dark=0x7f0603c3;
        public static int color_sand_error70_light=0x7f0603c4;
        public static int color_sand_error70_lightHighContrast=0x7f0603c5;
    }
    public static final class id {
        private id() {}
        public static int about = 0x7f0a000e;
        public static int action_add = 0x7f0a0036;
        public static int action_add_playlist = 0x7f0a0037;
        public static int action_add_playlist_folder = 0x7f0a0038;
        public static int action_add_to_playlist = 0x7f0a0039;
        public static int action_add_to_queue = 0x7f0a003a;
        public static int action_album = 0x7f0a003b;
        public static int action_artist = 0x7f0a003c;
        public static int action_asc = 0x7f0a003d;
        public static int action_change_view = 0x7f0a0045;
        public static int action_clear_queue = 0x7f0a0046;
        public static int action_delete = 0x7f0a0049;
        public static int action_desc = 0x7f0a004a;
        public static int action_detail_add_playlist = 0x7f0a004b;
        public static int action_detail_delete = 0x7f0a004c;
        public static int action_detail_set_ring_tone = 0x7f0a004d;
        public static int action_detail_share = 0x7f0a004e;
        public static int action_detail_to_album = 0x7f0a004f;
        public static int action_detail_to_artist = 0x7f0a0050;
        public static int action_enqueue = 0x7f0a0052;
        public static int action_favorite = 0x7f0a0053;
        public static int action_hide = 0x7f0a0054;
        public static int action_more = 0x7f0a005b;
        public static int action_more_lib_folder = 0x7f0a005c;
        public static int action_more_playlist_folder = 0x7f0a005d;
        public static int action_navigation_folder_to_detailFolderFragment = 0x7f0a005e;
        public static int action_navigation_folder_to_searchMusicFragment = 0x7f0a005f;
        public static int action_navigation_library_to_albumArtistDetailFragment = 0x7f0a0060;
        public static int action_navigation_main_to_searchMusicFragment = 0x7f0a0061;
        public static int action_navigation_play_list_to_addPlaylistDetailFragment = 0x7f0a0062;
        public static int action_navigation_play_list_to_searchMusicFragment2 = 0x7f0a0063;
        public static int action_navigation_playlist_to_detailPlaylistFragment = 0x7f0a0064;
        public static int action_play = 0x7f0a0065;
        public static int action_play_next = 0x7f0a0066;
        public static int action_playerFragment_to_playngQueueFragment = 0x7f0a0067;
        public static int action_save_queue = 0x7f0a0068;
        public static int action_search = 0x7f0a0069;
        public static int action_searchMusicFragment_to_detailPlaylistFragment = 0x7f0a006a;
        public static int action_search_lib_folder = 0x7f0a006b;
        public static int action_search_playlist_folder = 0x7f0a006c;
        public static int action_select = 0x7f0a006d;
        public static int action_set_as = 0x7f0a006e;
        public static int action_share = 0x7f0a006f;
        public static int action_short_by = 0x7f0a0070;
        public static int action_show_hidden = 0x7f0a0071;
        public static int action_sort = 0x7f0a0072;
        public static int action_sort_by_album = 0x7f0a0073;
        public static int action_sort_by_artist = 0x7f0a0074;
        public static int action_sort_by_date = 0x7f0a0075;
        public static int action_sort_by_duration = 0x7f0a0076;
        public static int action_sort_by_title = 0x7f0a0077;
        public static int action_sort_order = 0x7f0a0078;
        public static int action_track_detail = 0x7f0a007a;
        public static int add = 0x7f0a007d;
        public static int addPlaylistDetailFragment = 0x7f0a007e;
        public static int add_to_queue = 0x7f0a007f;
        public static int ads_container = 0x7f0a0082;
        public static int albumArtView = 0x7f0a0084;
        public static int albumArtistDetailFragment = 0x7f0a0085;
        public static int albumSortBy = 0x7f0a0086;
        public static int album_art_container = 0x7f0a0087;
        public static int album_cover_picture = 0x7f0a0088;
        public static int albumsFragment = 0x7f0a0089;
        public static int appBarLayout = 0x7f0a0095;
        public static int app_name = 0x7f0a0096;
        public static int app_version = 0x7f0a0097;
        public static int art_cover = 0x7f0a0099;
        public static int artistSortBy = 0x7f0a009a;
        public static int artist_name = 0x7f0a009b;
        public static int artist_name_text_view_min = 0x7f0a009c;
        public static int artists_recycler_view = 0x7f0a009d;
        public static int audio_name_text_view_min = 0x7f0a00a0;
        public static int bottomContainer = 0x7f0a00b2;
        public static int bottomSheetAddTo = 0x7f0a00b3;
        public static int bottom_navigation = 0x7f0a00b4;
        public static int btnAddSongs = 0x7f0a00be;
        public static int btnNotificationNext = 0x7f0a00bf;
        public static int btnPremium = 0x7f0a00c0;
        public static int btnRestore = 0x7f0a00c1;
        public static int btn_add_songs = 0x7f0a00c2;
        public static int btn_apply = 0x7f0a00c3;
        public static int btn_confirm = 0x7f0a00c4;
        public static int btn_favorite = 0x7f0a00c5;
        public static int btn_play_all = 0x7f0a00c6;
        public static int btn_playlist_add = 0x7f0a00c7;
        public static int btn_queue_music = 0x7f0a00c8;
        public static int btn_rate_no = 0x7f0a00c9;
        public static int btn_rate_yes = 0x7f0a00ca;
        public static int btn_shuffle = 0x7f0a00cb;
        public static int button_access_storage = 0x7f0a00cd;
        public static int button_back = 0x7f0a00ce;
        public static int button_delete = 0x7f0a00cf;
        public static int button_save = 0x7f0a00d0;
        public static int checkBox = 0x7f0a00de;
        public static int chipGroup_equalizer_preset = 0x7f0a00e1;
        public static int close_toolbar = 0x7f0a00e8;
        public static int collapsing_toolbar = 0x7f0a00eb;
        public static int constellations = 0x7f0a00f1;
        public static int constraintLayout = 0x7f0a00f3;
        public static int container_app_bar = 0x7f0a00f6;
        public static int count_time = 0x7f0a00fd;
        public static int cover_color = 0x7f0a00ff;
        public static int customTimeContainer = 0x7f0a0104;
        public static int customTimeLayout = 0x7f0a0105;
        public static int dateSortBy = 0x7f0a0108;
        public static int delete = 0x7f0a010e;
        public static int deleteAllMenus = 0x7f0a010f;
        public static int deleteButton = 0x7f0a0110;
        public static int description = 0x7f0a0113;
        public static int detailFolderFragment = 0x7f0a0119;
        public static int detailPlaylistFragment = 0x7f0a011a;
        public static int disc_no = 0x7f0a0123;
        public static int dot = 0x7f0a0125;
        public static int drag_handle = 0x7f0a012e;
        public static int drag_view = 0x7f0a012f;
        public static int duration = 0x7f0a0131;
        public static int durationSortBy = 0x7f0a0132;
        public static int edit = 0x7f0a0138;
        public static int editTextCustomTime = 0x7f0a0139;
        public static int editTextPlaylistName = 0x7f0a013a;
        public static int edit_cover = 0x7f0a013b;
        public static int empty_image = 0x7f0a0140;
        public static int empty_layout = 0x7f0a0141;
        public static int empty_view = 0x7f0a0142;
        public static int enqueue = 0x7f0a0147;
        public static int equalizer = 0x7f0a014b;
        public static int errorMessage = 0x7f0a014c;
        public static int exOneAppBarLayout = 0x7f0a014e;
        public static int exo_duration = 0x7f0a015c;
        public static int exo_next = 0x7f0a0168;
        public static int exo_play_pause = 0x7f0a016e;
        public static int exo_position = 0x7f0a0170;
        public static int exo_prev = 0x7f0a0171;
        public static int exo_progress = 0x7f0a0172;
        public static int exo_repeat_toggle = 0x7f0a0174;
        public static int exo_shuffle = 0x7f0a0179;
        public static int fame_player_control = 0x7f0a0185;
        public static int favorite = 0x7f0a0186;
        public static int folders_recycler_view = 0x7f0a0198;
        public static int fragment_container = 0x7f0a019a;
        public static int frameControlView = 0x7f0a019c;
        public static int frame_bottom_nav_multi_select = 0x7f0a019d;
        public static int frame_bottom_navigation = 0x7f0a019e;
        public static int genre = 0x7f0a01a1;
        public static int genreName = 0x7f0a01a2;
        public static int genreSongsCount = 0x7f0a01a3;
        public static int genre_img = 0x7f0a01a4;
        public static int genresRecyclerView = 0x7f0a01a5;
        public static int go_to_queue_music = 0x7f0a01c8;
        public static int ic_check_box = 0x7f0a01db;
        public static int ic_equalizer = 0x7f0a01dc;
        public static int icon = 0x7f0a01dd;
        public static int icon_app = 0x7f0a01de;
        public static int icon_timer = 0x7f0a01e2;
        public static int image = 0x7f0a01e6;
        public static int imageContainer = 0x7f0a01e7;
        public static int imageIcon = 0x7f0a01e8;
        public static int imageMV = 0x7f0a01e9;
        public static int imageText = 0x7f0a01ea;
        public static int image_search = 0x7f0a01eb;
        public static int image_search_album_artist = 0x7f0a01ec;
        public static int imgAlbum = 0x7f0a01ed;
        public static int imgAlbumDetail = 0x7f0a01ee;
        public static int img_back = 0x7f0a01ef;
        public static int img_button_close = 0x7f0a01f0;
        public static int img_clear = 0x7f0a01f1;
        public static int img_uri = 0x7f0a01f2;
        public static int layoutFunction = 0x7f0a0201;
        public static int layoutSeekBar = 0x7f0a0202;
        public static int linear_layout_equalizer_controls = 0x7f0a020a;
        public static int llControlView = 0x7f0a020d;
        public static int llSong = 0x7f0a020e;
        public static int ll_bottom_nav_multi_select = 0x7f0a020f;
        public static int lottieAnimationView = 0x7f0a0211;
        public static int mLinearLayout = 0x7f0a0215;
        public static int main = 0x7f0a0216;
        public static int mainSetting = 0x7f0a0217;
        public static int manage_tabs = 0x7f0a0218;
        public static int menu_add_playlist = 0x7f0a0234;
        public static int menu_edit_tag = 0x7f0a0235;
        public static int menu_go_to_album = 0x7f0a0236;
        public static int menu_green_dark = 0x7f0a0237;
        public static int menu_green_light = 0x7f0a0238;
        public static int menu_purple_dark = 0x7f0a0239;
        public static int menu_purple_light = 0x7f0a023a;
        public static int menu_set_ring_tone = 0x7f0a023b;
        public static int menu_share = 0x7f0a023c;
        public static int mini_player_space = 0x7f0a0240;
        public static int mobile_navigation = 0x7f0a0241;
        public static int more = 0x7f0a0248;
        public static int more_icon = 0x7f0a0249;
        public static int more_menu = 0x7f0a024a;
        public static int more_option = 0x7f0a024b;
        public static int motion_layout = 0x7f0a024d;
        public static int musicRV = 0x7f0a0265;
        public static int music_anim = 0x7f0a0266;
        public static int nav_host_fragment_activity_main = 0x7f0a0268;
        public static int navigation_folder = 0x7f0a0272;
        public static int navigation_library = 0x7f0a0274;
        public static int navigation_play_list = 0x7f0a0276;
        public static int nested_scroll_view = 0x7f0a0277;
        public static int never_show = 0x7f0a027b;
        public static int nextButton = 0x7f0a027c;
        public static int number_picker_hours = 0x7f0a0286;
        public static int number_picker_minutes = 0x7f0a0287;
        public static int optionsButton = 0x7f0a02a0;
        public static int options_button = 0x7f0a02a1;
        public static int options_genre = 0x7f0a02a2;
        public static int parentLayout = 0x7f0a02a9;
        public static int play = 0x7f0a02b3;
        public static int playPauseButton = 0x7f0a02b4;
        public static int play_pause_layout = 0x7f0a02b5;
        public static int play_screen_expanded_normal = 0x7f0a02b6;
        public static int play_screen_frame_layout = 0x7f0a02b7;
        public static int play_screen_minimized = 0x7f0a02b8;
        public static int playback_controls = 0x7f0a02b9;
        public static int playerFragment = 0x7f0a02ba;
        public static int playerFragmentDetail = 0x7f0a02bb;
        public static int player_background_view = 0x7f0a02bc;
        public static int player_control = 0x7f0a02bd;
        public static int playlist = 0x7f0a02be;
        public static int playlistRecyclerView = 0x7f0a02bf;
        public static int playlist_container = 0x7f0a02c0;
        public static int playlist_name = 0x7f0a02c1;
        public static int playngQueueFragment = 0x7f0a02c2;
        public static int previousButton = 0x7f0a02ca;
        public static int pro_button = 0x7f0a02cb;
        public static int progressBar = 0x7f0a02cc;
        public static int queue_container = 0x7f0a02cf;
        public static int r_album = 0x7f0a02d0;
        public static int r_artist = 0x7f0a02d1;
        public static int r_asc = 0x7f0a02d2;
        public static int r_date_added = 0x7f0a02d3;
        public static int r_des = 0x7f0a02d4;
        public static int r_duration = 0x7f0a02d5;
        public static int r_title = 0x7f0a02d6;
        public static int radioGroupAscDes = 0x7f0a02d8;
        public static int radioGroupSleepTimer = 0x7f0a02d9;
        public static int radioGroupSort = 0x7f0a02da;
        public static int radio_15_minutes = 0x7f0a02db;
        public static int radio_1_hour = 0x7f0a02dc;
        public static int radio_30_minutes = 0x7f0a02dd;
        public static int radio_5_minutes = 0x7f0a02de;
        public static int radio_custom = 0x7f0a02df;
        public static int radio_end_of_song = 0x7f0a02e0;
        public static int rate = 0x7f0a02e1;
        public static int rc_list = 0x7f0a02e3;
        public static int recyclerView = 0x7f0a02e5;
        public static int recyclerViewFolderDetail = 0x7f0a02e6;
        public static int recyclerViewQueue = 0x7f0a02e7;
        public static int recycler_view_playlist = 0x7f0a02e9;
        public static int recycler_view_songs = 0x7f0a02ea;
        public static int recylce_playlist_detail = 0x7f0a02eb;
        public static int remove_ad = 0x7f0a02ec;
        public static int repeatBtnPA = 0x7f0a02ed;
        public static int retryButton = 0x7f0a02f1;
        public static int root_layout = 0x7f0a02f8;
        public static int searchMusicFragment = 0x7f0a0308;
        public static int searchOptionsButton = 0x7f0a0309;
        public static int search_view = 0x7f0a0313;
        public static int section_label = 0x7f0a0315;
        public static int seekBar = 0x7f0a0316;
        public static int seekbar_bass_boost = 0x7f0a0318;
        public static int seekbar_surround_sound = 0x7f0a0319;
        public static int selectionToolbar = 0x7f0a031d;
        public static int send_feedBack = 0x7f0a031f;
        public static int share = 0x7f0a0320;
        public static int shuffleMode = 0x7f0a0327;
        public static int sleepTimer = 0x7f0a032b;
        public static int songAlbumMV = 0x7f0a0334;
        public static int songDuration = 0x7f0a0335;
        public static int songImage = 0x7f0a0336;
        public static int songNameMV = 0x7f0a0337;
        public static int song_artist = 0x7f0a0338;
        public static int song_count = 0x7f0a0339;
        public static int song_duration = 0x7f0a033a;
        public static int song_info = 0x7f0a033b;
        public static int song_name = 0x7f0a033c;
        public static int song_title = 0x7f0a033d;
        public static int songsFragment = 0x7f0a033e;
        public static int sortByGroup = 0x7f0a033f;
        public static int star_anim = 0x7f0a0353;
        public static int stopButton = 0x7f0a035d;
        public static int switch_bass_boost = 0x7f0a0364;
        public static int switch_enable_equalizer = 0x7f0a0365;
        public static int switch_surround_sound = 0x7f0a0366;
        public static int tabs = 0x7f0a0368;
        public static int tabs_listView = 0x7f0a0369;
        public static int textField = 0x7f0a037c;
        public static int textView = 0x7f0a0381;
        public static int text_artist = 0x7f0a0382;
        public static int text_artist_search = 0x7f0a0383;
        public static int text_no_song = 0x7f0a0387;
        public static int text_sub_title_search_album_artist = 0x7f0a0388;
        public static int theme = 0x7f0a0390;
        public static int themeTitle = 0x7f0a0391;
        public static int title = 0x7f0a0393;
        public static int titleSortBy = 0x7f0a0395;
        public static int title_header_search = 0x7f0a0396;
        public static int title_search = 0x7f0a0397;
        public static int title_search_album_artist = 0x7f0a0398;
        public static int toolbar = 0x7f0a039b;
        public static int toolbar_album_artist_detail = 0x7f0a039c;
        public static int topAppBar = 0x7f0a039e;
        public static int top_app_bar = 0x7f0a03a0;
        public static int top_app_bar_add_playlist = 0x7f0a03a1;
        public static int top_app_bar_equalizer = 0x7f0a03a2;
        public static int top_app_bar_lib = 0x7f0a03a3;
        public static int top_frame_layout = 0x7f0a03a5;
        public static int total_duration = 0x7f0a03a6;
        public static int total_songs = 0x7f0a03a7;
        public static int track_no = 0x7f0a03a9;
        public static int transition = 0x7f0a03aa;
        public static int txtArtist = 0x7f0a03b6;
        public static int txtEndDuration = 0x7f0a03b7;
        public static int txtPath = 0x7f0a03b8;
        public static int txtStartDuration = 0x7f0a03b9;
        public static int txtTitleSong = 0x7f0a03ba;
        public static int txt_artist_name = 0x7f0a03bb;
        public static int txt_description = 0x7f0a03bc;
        public static int txt_disc_no = 0x7f0a03bd;
        public static int txt_genre = 0x7f0a03be;
        public static int txt_pro = 0x7f0a03bf;
        public static int txt_remove_ads = 0x7f0a03c0;
        public static int txt_title = 0x7f0a03c1;
        public static int txt_track_no = 0x7f0a03c2;
        public static int txt_year = 0x7f0a03c3;
        public static int viewAllText = 0x7f0a03cc;
        public static int view_disable = 0x7f0a03cd;
        public static int view_overlay = 0x7f0a03cf;
        public static int view_pager = 0x7f0a03d0;
        public static int year = 0x7f0a03e6;

    }

    public static final class integer {
        private integer() {}

        public static int anim_duration_medium = 0x7f0b0002;

        public static int default_grid_columns = 0x7f0b0008;

        public static int default_grid_columns_land = 0x7f0b0009;

        public static int default_list_columns = 0x7f0b000b;

        public static int default_list_columns_land = 0x7f0b000c;

        public static int exit_transition_duration = 0x7f0b000f;

        public static int max_columns = 0x7f0b003b;

        public static int max_columns_land = 0x7f0b003c;

        public static int overScrollMode = 0x7f0b0052;

        public static int permission_layout_weight = 0x7f0b0053;

        public static int permission_orientation = 0x7f0b0054;

        public static int test = 0x7f0b0059;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0d001c;

        public static int activity_add_songs_to_playlist = 0x7f0d001d;

        public static int activity_edit_tag = 0x7f0d001e;

        public static int activity_enable_notification = 0x7f0d001f;

        public static int activity_equalizer = 0x7f0d0020;

        public static int activity_main = 0x7f0d0021;

        public static int activity_manage_tab = 0x7f0d0022;

        public static int activity_permission_storage = 0x7f0d0023;

        public static int activity_play_list_detail = 0x7f0d0024;

        public static int activity_premium = 0x7f0d0025;

        public static int activity_search = 0x7f0d0026;

        public static int activity_splash = 0x7f0d0027;

        public static int activity_splash_screen = 0x7f0d0028;

        public static int bottom_layout = 0x7f0d002a;

        public static int bottom_sheet_add_to = 0x7f0d002b;

        public static int bottom_sheet_more_menu = 0x7f0d002c;

        public static int bottom_sheet_premium = 0x7f0d002d;

        public static int bottom_sheet_sleep_timer = 0x7f0d002e;

        public static int bottom_sheet_sort = 0x7f0d002f;

        public static int custom_preference_category = 0x7f0d0033;

        public static int dialog_create_playlist = 0x7f0d0043;

        public static int dialog_rate_review = 0x7f0d0044;

        public static int dialog_sort_options = 0x7f0d0045;

        public static int fragment_add_playlist_details = 0x7f0d0051;

        public static int fragment_album_artist_details = 0x7f0d0052;

        public static int fragment_albums = 0x7f0d0053;

        public static int fragment_artists = 0x7f0d0054;

        public static int fragment_detail_folder = 0x7f0d0055;

        public static int fragment_folder = 0x7f0d0056;

        public static int fragment_genres = 0x7f0d0057;

        public static int fragment_library = 0x7f0d0058;

        public static int fragment_play_list_detail = 0x7f0d0059;

        public static int fragment_play_screen = 0x7f0d005a;

        public static int fragment_playlist = 0x7f0d005b;

        public static int fragment_playng_queue = 0x7f0d005c;

        public static int fragment_screen_slide_page = 0x7f0d005d;

        public static int fragment_search = 0x7f0d005e;

        public static int fragment_songs = 0x7f0d005f;

        public static int fragment_tab = 0x7f0d0060;

        public static int header_layout = 0x7f0d0073;

        public static int header_play_control = 0x7f0d0074;

        public static int item_folder = 0x7f0d0078;

        public static int item_genre = 0x7f0d0079;

        public static int item_list_remove_ads = 0x7f0d007a;

        public static int item_load_state = 0x7f0d007b;

        public static int item_manage_tabs = 0x7f0d007c;

        public static int item_playlist_detail = 0x7f0d007d;

        public static int item_playlist_layout = 0x7f0d007e;

        public static int item_queue = 0x7f0d007f;

        public static int item_search_album_artist = 0x7f0d0080;

        public static int item_search_header = 0x7f0d0081;

        public static int item_search_music = 0x7f0d0082;

        public static int item_search_view_all = 0x7f0d0083;

        public static int item_song_detail = 0x7f0d0084;

        public static int layout_toolbar = 0x7f0d0085;

        public static int list_item_add_songs_to = 0x7f0d0086;

        public static int list_item_album = 0x7f0d0087;

        public static int list_item_artist = 0x7f0d0088;

        public static int list_item_artist_detail = 0x7f0d0089;

        public static int list_item_song_detail = 0x7f0d008a;

        public static int list_music_detail = 0x7f0d008b;

        public static int music_art_image_holder_layout = 0x7f0d00c9;

        public static int music_view = 0x7f0d00ca;

        public static int play_pause_button_layout = 0x7f0d00db;

        public static int queue_bottomsheet_layout = 0x7f0d00ec;

        public static int song_exo_player_control_view = 0x7f0d00f0;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 0x7f0f0000;

        public static int folder_popup_menu = 0x7f0f0001;

        public static int menu_action_bar = 0x7f0f0004;

        public static int menu_action_play_screen = 0x7f0f0005;

        public static int menu_add_playlist_detail = 0x7f0f0006;

        public static int menu_album_artist_detail = 0x7f0f0007;

        public static int menu_detail = 0x7f0f0008;

        public static int menu_folder_action_bar = 0x7f0f0009;

        public static int menu_folder_song_item = 0x7f0f000a;

        public static int menu_playlist_detail_action_bar = 0x7f0f000b;

        public static int menu_queue_action = 0x7f0f000c;

        public static int menu_song_list_item = 0x7f0f000d;

        public static int menu_sort_by = 0x7f0f000e;

        public static int menu_theme_options = 0x7f0f000f;

        public static int menu_toolbar = 0x7f0f0010;

        public static int menu_toolbar_lib_folder = 0x7f0f0011;

        public static int menu_toolbar_playlists = 0x7f0f0012;

        public static int multi_selected_menu = 0x7f0f0013;

        public static int play_listdetail_menu = 0x7f0f0014;

        public static int player_screen_menu = 0x7f0f0015;

        public static int selection_menu = 0x7f0f0016;

        public static int selection_menu_detail = 0x7f0f0017;

        public static int song_context_menu = 0x7f0f0018;

        public static int top_app_bar_queue = 0x7f0f0019;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f110000;
    }

    public static final class plurals {
        private plurals() {}

        public static int numberOfSongsAvailable = 0x7f120003;

        public static int numberOfTrack = 0x7f120004;
    }

    public static final class raw {
        private raw() {}

        public static int music_anim = 0x7f130004;

        public static int rate_star = 0x7f130005;

        public static int splash = 0x7f130006;
    }


    public static final class string {
        public static int app_link = 2132017200;
        public static int _15_minutes = 2132017152;
        public static int _1_hour = 2132017153;
        public static int _30_minutes = 2132017154;
        public static int _5_minutes = 2132017155;
        public static int about = 2132017183;
        public static int action_grant = 2132017184;
        public static int add = 2132017185;
        public static int add_songs = 2132017186;
        public static int add_songs_to_playlist = 2132017187;
        public static int add_to = 2132017188;
        public static int add_to_playlist = 2132017189;
        public static int add_to_queue = 2132017190;
        public static int admob_app_id = 2132017191;
        public static int admob_banner_folder = 2132017192;
        public static int admob_banner_playlist = 2132017193;
        public static int admob_interstitial_id = 2132017194;
        public static int album = 2132017195;
        public static int album_name = 2132017196;
        public static int allow_access_to_storage = 2132017197;
        public static int allow_storage_access_des = 2132017198;
        public static int app_name = 2132017201;
        public static int apply = 2132017203;
        public static int artist = 2132017204;
        public static int artist_name = 2132017205;
        public static int ascending = 2132017206;
        public static int bass_boost = 2132017208;
        public static int cancel = 2132017221;
        public static int cant_be_empty = 2132017222;
        public static int change_album_view = 2132017223;
        public static int choose_timer = 2132017227;
        public static int clear = 2132017228;
        public static int clear_play_queue = 2132017229;
        public static int clear_play_queue_msg = 2132017230;
        public static int clear_playing_queue = 2132017231;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017235;
        public static int comment = 2132017236;
        public static int constellations = 2132017255;
        public static int could_not_scan_files = 2132017258;
        public static int could_not_write_tags_to_file = 2132017259;
        public static int count_down_timer = 2132017260;
        public static int create_action = 2132017261;
        public static int create_new_playlist = 2132017262;
        public static int current_playing_queue_is_empty = 2132017263;
        public static int custom = 2132017264;
        public static int custom_time_minutes = 2132017265;
        public static int customization = 2132017266;
        public static int delete = 2132017270;
        public static int delete_from_device = 2132017271;
        public static int delete_playlist = 2132017272;
        public static int delete_record_playlist = 2132017273;
        public static int delete_record_song = 2132017274;
        public static int descending = 2132017275;
        public static int disc_no = 2132017277;
        public static int edit_tag = 2132017279;
        public static int empty_playlist = 2132017280;
        public static int enable_equalizer = 2132017281;
        public static int enable_notification = 2132017282;
        public static int enable_notifications_des = 2132017283;
        public static int enable_permission_storage = 2132017284;
        public static int enable_permission_storage_des = 2132017285;
        public static int end_of_song = 2132017286;
        public static int end_tv = 2132017287;
        public static int enqueue = 2132017288;
        public static int enter_minutes = 2132017289;
        public static int equalizer = 2132017290;
        public static int failed_to_delete_tracks = 2132017366;
        public static int failed_to_update_file = 2132017367;
        public static int failed_to_update_metadata = 2132017368;
        public static int favorite_track = 2132017372;
        public static int favorites = 2132017373;
        public static int file_updated_successfully = 2132017374;
        public static int folders = 2132017375;
        public static int gcm_defaultSenderId = 2132017376;
        public static int genres = 2132017377;
        public static int go_to_album = 2132017490;
        public static int go_to_artist = 2132017491;
        public static int google_api_key = 2132017492;
        public static int google_app_id = 2132017493;
        public static int google_crash_reporting_api_key = 2132017494;
        public static int google_storage_bucket = 2132017495;
        public static int got_to_artist = 2132017496;
        public static int hide = 2132017497;
        public static int hours = 2132017499;
        public static int invalid_playlist_id = 2132017503;
        public static int long_pressed = 2132017505;
        public static int m_selected = 2132017523;
        public static int manage_tab = 2132017524;
        public static int minutes = 2132017553;
        public static int more = 2132017554;
        public static int mostly_played = 2132017555;
        public static int my_favorite = 2132017622;
        public static int nav_close = 2132017628;
        public static int nav_open = 2132017629;
        public static int never_show_again = 2132017633;
        public static int next = 2132017634;
        public static int no = 2132017635;
        public static int no_queued_track = 2132017636;
        public static int no_result = 2132017637;
        public static int no_songs = 2132017638;
        public static int no_songs_found = 2132017639;
        public static int no_subscription_pay_once_use_forever = 2132017640;
        public static int now_playing_queue = 2132017646;
        public static int ok = 2132017655;
        public static int other = 2132017656;
        public static int pick_from_local_storage = 2132017662;
        public static int play = 2132017663;
        public static int play_all = 2132017664;
        public static int play_list_add = 2132017665;
        public static int play_next = 2132017666;
        public static int playlist = 2132017667;
        public static int playlist_already_exists = 2132017668;
        public static int playlist_name = 2132017669;
        public static int playlists = 2132017670;
        public static int please_check_your_connection = 2132017671;
        public static int please_check_your_play_store_account = 2132017672;
        public static int pro = 2132017674;
        public static int pro_user = 2132017675;
        public static int project_id = 2132017676;
        public static int queue = 2132017677;
        public static int rate_dec = 2132017680;
        public static int rate_no = 2132017681;
        public static int rate_our_app = 2132017682;
        public static int rate_title = 2132017683;
        public static int rate_yes = 2132017684;
        public static int recently_added = 2132017685;
        public static int recently_played = 2132017686;
        public static int remove_ad = 2132017687;
        public static int remove_ad_id = 2132017688;
        public static int remove_ads = 2132017689;
        public static int remove_ads_permanently = 2132017690;
        public static int remove_cover = 2132017691;
        public static int remove_from_favorite = 2132017692;
        public static int remove_from_playlist = 2132017693;
        public static int restore = 2132017694;
        public static int restore_purchase_not_found = 2132017695;
        public static int restore_purchase_success = 2132017696;
        public static int save_playing_queue = 2132017704;
        public static int scanned_files = 2132017705;
        public static int search = 2132017706;
        public static int search_hint = 2132017707;
        public static int search_song_hint = 2132017709;
        public static int search_songs = 2132017710;
        public static int seconds = 2132017714;
        public static int select = 2132017715;
        public static int send_feedback = 2132017717;
        public static int set_as_ringtone = 2132017718;
        public static int set_ringtone = 2132017719;
        public static int set_timer = 2132017720;
        public static int setting = 2132017721;
        public static int share = 2132017722;
        public static int share_this_app = 2132017723;
        public static int show_hidden = 2132017724;
        public static int shuffle = 2132017725;
        public static int sleep_timer = 2132017728;
        public static int song = 2132017730;
        public static int song_is_already_added_to_queue = 2132017731;
        public static int song_title = 2132017732;
        public static int songs_added_to_playlist = 2132017733;
        public static int sort = 2132017734;
        public static int sort_by = 2132017735;
        public static int sort_by_album = 2132017736;
        public static int sort_by_artist = 2132017737;
        public static int sort_by_date = 2132017738;
        public static int sort_by_date_modified = 2132017739;
        public static int sort_by_duration = 2132017740;
        public static int sort_by_title = 2132017741;
        public static int sort_by_year = 2132017742;
        public static int sort_options = 2132017743;
        public static int sort_order = 2132017744;
        public static int start_tv = 2132017745;
        public static int stop_timer = 2132017750;
        public static int supports = 2132017752;
        public static int surround_sound = 2132017753;
        public static int tag_editor = 2132017756;
        public static int thank_you = 2132017758;
        public static int theme = 2132017759;
        public static int theme_green_dark = 2132017760;
        public static int theme_green_light = 2132017761;
        public static int theme_purple_dark = 2132017762;
        public static int theme_purple_light = 2132017763;
        public static int title = 2132017764;
        public static int title_folder = 2132017765;
        public static int title_library = 2132017766;
        public static int title_more = 2132017767;
        public static int title_play_list = 2132017768;
        public static int track_no = 2132017769;
        public static int tracks = 2132017770;
        public static int try_different_keywords = 2132017771;
        public static int upcoming_feature = 2132017772;
        public static int update_image = 2132017773;
        public static int view_all = 2132017776;
        public static int web_search = 2132017778;
        public static int widget = 2132017779;
        public static int year = 2132017780;
        public static int yes = 2132017781;

        private string() {}
    }

    public static final class xml {
        public static int album_screen_layout = 2132213760;
        public static int backup_rules = 2132213761;
        public static int data_extraction_rules = 2132213763;
        public static int gma_ad_services_config = 2132213764;
        public static int play_screen_motion_scene = 2132213770;
        public static int provider_paths = 2132213771;

        private xml() {}
    }

    public static final class style {
        public static int CustomSpinnerStyle = 2132082998;
        public static int DialogStyle = 2132082999;
        public static int OverFlowButton = 2132083080;
        public static int OverFlowButtonClose = 2132083081;
        public static int SwitchGreenDark = 2132083235;
        public static int SwitchGreenLight = 2132083236;
        public static int SwitchPurpleDark = 2132083237;
        public static int SwitchPurpleLight = 2132083238;
        public static int TextViewNormal = 2132083394;
        public static int Theme_Green_Dark = 2132083425;
        public static int Theme_Green_Light = 2132083426;
        public static int shapeRadius12 = 2132084110;
        public static int roundedCorners = 2132084107;
        public static int shapeRadius16 = 2132084111;
        public static int Widget_App_NavigationView = 2132083649;
        public static int ToolbarTextAppearanceNormal = 2132083648;
        public static int LabelLarge = 2132083042;
        public static int Alert_Button_Neutral = 2132082688;
        public static int NumberPickerTheme = 2132083079;
        public static int Alert_Button_Positive = 2132082689;
        public static int BottomSheetStyle = 2132082993;
        public static int AlertDialogTheme = 2132082692;
        public static int AnimationDialog = 2132082702;
        public static int BodyLarge = 2132082990;
        public static int BodyMedium = 2132082991;
        public static int BodySmall = 2132082992;
        public static int CustomPreferenceCategoryTitle = 2132082997;
        public static int DialogTheme1 = 2132083000;
        public static int DialogTheme2 = 2132083001;
        public static int DialogTheme3 = 2132083002;
        public static int DialogTheme4 = 2132083003;
        public static int HeadlineLarge = 2132083039;
        public static int HeadlineSmall = 2132083040;
        public static int HighlightStyle = 2132083041;
        public static int LabelMedium = 2132083043;
        public static int MaterialAlertDialogTheme = 2132083064;
        public static int MusicPlayer2024 = 2132083071;
        public static int MusicPlayerGreenDark = 2132083072;
        public static int MusicPlayerGreenLight = 2132083073;
        public static int MusicPlayerPurpleDark = 2132083074;
        public static int MusicPlayerPurpleLight = 2132083075;
        public static int MusicPlayerPurpleLight_AppBarOverlay = 2132083076;
        public static int MusicPlayerPurpleLight_OverStatusBar = 2132083077;
        public static int MusicPlayerPurpleLight_PopupOverlay = 2132083078;
        public static int ThemeOverlay_AppTheme_HighContrast = 2132083530;
        public static int ThemeOverlay_AppTheme_MediumContrast = 2132083531;
        public static int ThemeOverlay_App_BottomNavigationView = 2132083515;
        public static int ThemeOverlay_App_NavigationView = 2132083516;
        public static int ThemeOverlay_App_Switch_Green_Dark = 2132083517;
        public static int ThemeOverlay_App_Switch_Green_Light = 2132083518;
        public static int ThemeOverlay_App_Switch_Purple_Dark = 2132083519;
        public static int ThemeOverlay_App_Switch_Purple_Light = 2132083520;
        public static int ThemeOverlay_MusicPlayer2024_FullscreenContainer = 2132083643;
        public static int Theme_App_Splash = 2132083395;
        public static int Theme_App_Starting = 2132083396;
        public static int Theme_MusicPlayer2024 = 2132083506;
        public static int Theme_MusicPlayer_AppBarOverlay = 2132083505;
        public static int Theme_TabApplication = 2132083511;
        public static int Theme_TabApplication_AppBarOverlay = 2132083512;
        public static int Theme_TabApplication_NoActionBar = 2132083513;
        public static int Theme_TabApplication_PopupOverlay = 2132083514;
        public static int TitleLarge = 2132083644;
        public static int TitleMedium = 2132083645;
        public static int TitleSmall = 2132083646;
        public static int ToolbarTextAppearance = 2132083647;
        public static int Widget_AppTheme_BottomNavigationView = 2132083723;
        public static int Widget_MaterialComponents_BottomSheet_DragHandle = 2132083957;
        public static int ovalShape = 2132084105;
        public static int ovalShapeAppearance = 2132084106;
        public static int roundedCorners16 = 2132084108;
        public static int roundedCorners24 = 2132084109;
        public static int shapeRadius24 = 2132084112;

        private style() {}
    }

    public static final class styleable {
        public static int[] CustomSeekBar = {2130969547, 2130970046};
        public static int CustomSeekBar_max;
        public static int CustomSeekBar_thumbColor = 1;
        public static int FullscreenAttrs_fullscreenBackgroundColor;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int NetworkImageView_url_link;
        public static int[] FullscreenAttrs = {2130969214, 2130969215};
        public static int[] NetworkImageView = {2130970144};

        private styleable() {}
    }
}
