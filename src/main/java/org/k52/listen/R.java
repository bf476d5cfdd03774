package org.k52.listen;

public final class R {
    public static final class xml {
        public static final int background_button=0x7f050000;
        public static final int background_explorer_row_directory=0x7f050001;
        public static final int background_explorer_row_file=0x7f050002;
        public static final int background_explorer_row_nowfile=0x7f050003;
        public static final int setting=0x7f050004;
        public static final int widget=0x7f050005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int button_reset=0x7f080001;
        public static final int cancel=0x7f080002;
        public static final int check_use_equalizer=0x7f080003;
        public static final int default_fontsize=0x7f080004;
        public static final int default_padding=0x7f080005;
        public static final int default_widget_transparency=0x7f080006;
        public static final int item_release_folder=0x7f080007;
        public static final int mess_cancel_timer=0x7f080008;
        public static final int mess_cannot_play=0x7f080009;
        public static final int mess_no_data=0x7f08000a;
        public static final int mess_no_more=0x7f08000b;
        public static final int mess_onback_activity=0x7f08000c;
        public static final int mess_permission_error=0x7f08000d;
        public static final int mess_please_longtap_rootfolder=0x7f08000e;
        public static final int mess_repeat_1=0x7f08000f;
        public static final int mess_repeat_off=0x7f080010;
        public static final int mess_repeat_on=0x7f080011;
        public static final int mess_reset_root=0x7f080012;
        public static final int mess_speaker_out=0x7f080013;
        public static final int mess_stop_timer=0x7f080014;
        public static final int question_cancel_timer=0x7f080015;
        public static final int question_set_root=0x7f080016;
        public static final int question_set_timer_minutes=0x7f080017;
        public static final int recording_permission=0x7f080018;
        public static final int select_close=0x7f080019;
        public static final int select_continue_no_end=0x7f08001a;
        public static final int select_open_other=0x7f08001b;
        public static final int select_retimer=0x7f08001c;
        public static final int summary_jump_site=0x7f08001d;
        public static final int summary_setting_autofocus=0x7f08001e;
        public static final int summary_setting_fastscroll=0x7f08001f;
        public static final int summary_setting_hardkey=0x7f080020;
        public static final int summary_setting_lockview=0x7f080021;
        public static final int summary_setting_nosleep=0x7f080022;
        public static final int summary_setting_wakelock=0x7f080023;
        public static final int tap_to_googelplay=0x7f080024;
        public static final int title_about_app=0x7f080025;
        public static final int title_about_version=0x7f080026;
        public static final int title_jump_site=0x7f080027;
        public static final int title_menu=0x7f080028;
        public static final int title_operation_folder=0x7f080029;
        public static final int title_setting_autofocus=0x7f08002a;
        public static final int title_setting_detail_volume=0x7f08002b;
        public static final int title_setting_fastscroll=0x7f08002c;
        public static final int title_setting_fontsize=0x7f08002d;
        public static final int title_setting_gapless=0x7f08002e;
        public static final int title_setting_hardkey=0x7f08002f;
        public static final int title_setting_lockview=0x7f080030;
        public static final int title_setting_multiline=0x7f080031;
        public static final int title_setting_nosleep=0x7f080032;
        public static final int title_setting_padding=0x7f080033;
        public static final int title_setting_play_order=0x7f080034;
        public static final int title_setting_tagtitle=0x7f080035;
        public static final int title_setting_wakelock=0x7f080036;
        public static final int title_setting_widget_transparency=0x7f080037;
        public static final int mess_backgroundkeep=0x7f080038;
    }
    public static final class raw {
        public static final int button19=0x7f060000;
        public static final int button40=0x7f060001;
        public static final int button57=0x7f060002;
        public static final int button71=0x7f060003;
        public static final int silent=0x7f060004;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int equalizer=0x7f040001;
        public static final int explorer_row=0x7f040002;
        public static final int widget=0x7f040003;
    }
    public static final class id {
        public static final int Debug=0x7f0d0001;
        public static final int advancedPanel=0x7f0d000f;
        public static final int allview=0x7f0d0000;
        public static final int buttonFolderNext=0x7f0d0013;
        public static final int buttonFolderPre=0x7f0d0010;
        public static final int buttonForward20=0x7f0d001f;
        public static final int buttonForward5=0x7f0d001c;
        public static final int buttonMenu=0x7f0d0029;
        public static final int buttonNext=0x7f0d0026;
        public static final int buttonOpenAdvancedPanel=0x7f0d000e;
        public static final int buttonPlayAndStop=0x7f0d0025;
        public static final int buttonPre=0x7f0d0024;
        public static final int buttonRepeat=0x7f0d0028;
        public static final int buttonRewind20=0x7f0d0016;
        public static final int buttonRewind5=0x7f0d0019;
        public static final int buttonRoutine=0x7f0d0027;
        public static final int controller=0x7f0d0023;
        public static final int detailVolume=0x7f0d002d;
        public static final int detailVolumeArea=0x7f0d002c;
        public static final int detailVolumeReset=0x7f0d002f;
        public static final int detailVolumeValue=0x7f0d002e;
        public static final int eqCheckBox=0x7f0d002b;
        public static final int eqLabel1=0x7f0d0032;
        public static final int eqLabel2=0x7f0d0034;
        public static final int eqLabel3=0x7f0d0036;
        public static final int eqLabel4=0x7f0d0038;
        public static final int eqLabel5=0x7f0d003a;
        public static final int eqSlider1=0x7f0d0031;
        public static final int eqSlider2=0x7f0d0033;
        public static final int eqSlider3=0x7f0d0035;
        public static final int eqSlider4=0x7f0d0037;
        public static final int eqSlider5=0x7f0d0039;
        public static final int equalizerArea=0x7f0d0030;
        public static final int equalizerLayout=0x7f0d002a;
        public static final int equalizerReset=0x7f0d003b;
        public static final int explorer=0x7f0d0022;
        public static final int explorerLineIcon=0x7f0d003d;
        public static final int explorerLineLayout=0x7f0d003c;
        public static final int explorerLinePath=0x7f0d003f;
        public static final int explorerLineTitle=0x7f0d003e;
        public static final int header=0x7f0d0006;
        public static final int imageView1=0x7f0d0017;
        public static final int imageView2=0x7f0d001a;
        public static final int imageView3=0x7f0d001e;
        public static final int imageView4=0x7f0d0021;
        public static final int imageView5=0x7f0d0011;
        public static final int imageView6=0x7f0d0014;
        public static final int levelmeterLayout=0x7f0d0009;
        public static final int playTime=0x7f0d000c;
        public static final int seekBar=0x7f0d000a;
        public static final int sleepTimer=0x7f0d0002;
        public static final int sleepTimerIcon=0x7f0d0003;
        public static final int sleepTimerTime=0x7f0d0004;
        public static final int soundSupplyInfo=0x7f0d0008;
        public static final int soundTitle=0x7f0d0007;
        public static final int textView1=0x7f0d0018;
        public static final int textView2=0x7f0d001b;
        public static final int textView3=0x7f0d001d;
        public static final int textView4=0x7f0d0020;
        public static final int textView5=0x7f0d0012;
        public static final int textView6=0x7f0d0015;
        public static final int timerArea=0x7f0d000b;
        public static final int totalTime=0x7f0d000d;
        public static final int volumeView=0x7f0d0005;
        public static final int widgetAll=0x7f0d0040;
        public static final int widgetButtonNext=0x7f0d0044;
        public static final int widgetButtonPlayAndStop=0x7f0d0043;
        public static final int widgetButtonPre=0x7f0d0042;
        public static final int widgetLogo=0x7f0d0041;
        public static final int widgetSoundTitle=0x7f0d0045;
        public static final int menu_settings=0x7f0d0046;
    }
    public static final class drawable {
        public static final int button_1end=0x7f020000;
        public static final int button_1loop=0x7f020001;
        public static final int button_allend=0x7f020002;
        public static final int button_allloop=0x7f020003;
        public static final int button_allshuffle=0x7f020004;
        public static final int button_back=0x7f020005;
        public static final int button_bluetooth=0x7f020006;
        public static final int button_dropdown_close=0x7f020007;
        public static final int button_dropdown_open=0x7f020008;
        public static final int button_explorer=0x7f020009;
        public static final int button_folderend=0x7f02000a;
        public static final int button_folderloop=0x7f02000b;
        public static final int button_foldershuffle=0x7f02000c;
        public static final int button_foward=0x7f02000d;
        public static final int button_menu=0x7f02000e;
        public static final int button_next=0x7f02000f;
        public static final int button_pause=0x7f020010;
        public static final int button_repeat_1=0x7f020011;
        public static final int button_repeat_off=0x7f020012;
        public static final int button_repeat_on=0x7f020013;
        public static final int button_rewind=0x7f020014;
        public static final int button_start=0x7f020015;
        public static final int custom_fastscroll_thumb=0x7f020016;
        public static final int custom_progress_horizontal=0x7f020017;
        public static final int custom_seek_thumb=0x7f020018;
        public static final int fastscroll_thumb_holo=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int icon_8note=0x7f02001b;
        public static final int icon_app=0x7f02001c;
        public static final int icon_folder=0x7f02001d;
        public static final int icon_notification=0x7f02001e;
        public static final int icon_sleeptimer=0x7f02001f;
        public static final int info_back_def=0x7f020020;
        public static final int seek_thumb=0x7f020021;
        public static final int seek_thumb_pressed=0x7f020022;
        public static final int visualizer=0x7f020023;
        public static final int widget_button_next=0x7f020024;
        public static final int widget_button_pause=0x7f020025;
        public static final int widget_button_pre=0x7f020026;
        public static final int widget_button_start=0x7f020027;
        public static final int widget_logo=0x7f020028;
        public static final int widget_preview=0x7f020029;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class color {
        public static final int colorAccent=0x7f0b0000;
        public static final int colorPrimary=0x7f0b0001;
        public static final int colorPrimaryDark=0x7f0b0002;
    }
    public static final class attr {
    }
    public static final class array {
        public static final int menu_items=0x7f070000;
        public static final int operation_folder=0x7f070001;
        public static final int setting_fontsize=0x7f070002;
        public static final int setting_fontsize_value=0x7f070003;
        public static final int setting_padding=0x7f070004;
        public static final int setting_padding_value=0x7f070005;
        public static final int setting_play_order=0x7f070006;
        public static final int setting_timer_minutes=0x7f070007;
        public static final int setting_timer_minutes_value=0x7f070008;
        public static final int setting_widget_transparency=0x7f070009;
        public static final int setting_widget_transparency_value=0x7f07000a;
    }
}
