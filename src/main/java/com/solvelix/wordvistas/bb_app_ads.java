package com.solvelix.wordvistas;

//***** app_ads ******

class bb_app_ads
{
}
