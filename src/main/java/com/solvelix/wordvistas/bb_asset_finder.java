package com.solvelix.wordvistas;

//***** asset_finder ******

class bb_asset_finder
{
}
